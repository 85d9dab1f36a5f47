package com.unity3d.services.core.di

/**
 * Holds the providers by [ServiceKey]. A single is built on its first resolve and then shared; a
 * factory is built on every resolve.
 */
class ServicesRegistry {
    /**
     * Keys compare by name and KClass, so one name with different types makes separate entries.
     */
    private val providers = HashMap<ServiceKey, () -> Any>()

    fun single(key: ServiceKey, provider: () -> Any) {
        // lazy is synchronized by default, so the provider runs once even under concurrent
        // resolves. If it throws, the next resolve retries.
        providers[key] = lazy(provider)::value
    }

    fun factory(key: ServiceKey, provider: () -> Any) {
        // Registering an equal key again replaces the earlier provider.
        providers[key] = provider
    }

    /**
     * Typed as the caller needs it (a cast or a parameter), so a wrong type fails on use.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T =
        (providers[key] ?: error("No service registered for $key")).invoke() as T
}
