/*
 * Builds a TopicsService from a Context and the ISDKDispatchers, both resolved from the registry
 * and passed to the module's topicsService.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class TopicsServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> TopicsService {
    override fun invoke(): TopicsService {
        // This call uses the same two lookups as MeasurementsServiceProvider. Nothing is cached,
        // so every invoke resolves both again.
        return module.topicsService(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }
}
