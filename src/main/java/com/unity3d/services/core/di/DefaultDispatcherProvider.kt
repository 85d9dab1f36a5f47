package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class DefaultDispatcherProvider(
    private val module: UnityAdsModule
): () -> CoroutineDispatcher {
    /**
     * No lookups here; this provider has no dependencies on other registrations.
     */
    override fun invoke(): CoroutineDispatcher {
        // Whatever this returns is what the timer provider receives through the
        // "default_dispatcher" key.
        return module.defaultDispatcher()
    }
}
