/*
 * Builds an AsyncTokenStorage on demand by resolving a TokenStorage and an SDKMetricsSender from
 * the registry and passing both to the module, with no state kept between calls.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class AsyncTokenStorageProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> AsyncTokenStorage {
    override fun invoke(): AsyncTokenStorage {
        // Kotlin evaluates arguments left to right, so TokenStorage is looked up first. A resolved
        // object of another type makes its cast throw ClassCastException.
        return module.asyncTokenStorage(registry.resolveService(ServiceKey("", TokenStorage::class)) as TokenStorage, registry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender)
    }
}
