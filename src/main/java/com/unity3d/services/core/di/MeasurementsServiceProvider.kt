/*
 * Builds a MeasurementsService by resolving a Context and the ISDKDispatchers from the registry
 * and passing them to the module's measurementService.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class MeasurementsServiceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> MeasurementsService {
    override fun invoke(): MeasurementsService {
        // The lookups repeat on every invoke, and their results are cast, so a mismatched
        // registration throws ClassCastException here.
        return module.measurementService(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers)
    }
}
