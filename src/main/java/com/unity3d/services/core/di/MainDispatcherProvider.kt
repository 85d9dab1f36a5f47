package com.unity3d.services.core.di

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class MainDispatcherProvider(
    private val module: UnityAdsModule
): () -> CoroutineDispatcher {
    /**
     * No registry lookups, so this provider has no dependencies on other registrations.
     */
    override fun invoke(): CoroutineDispatcher {
        // The returned dispatcher is whatever the module supplies as its main dispatcher.
        return module.mainDispatcher()
    }
}
