package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler as k0_2
import kotlinx.coroutines.CoroutineScope as n0_2
import kotlinx.coroutines.Job as z1_2

/**
 * Delegates to UnityAdsModule.omidCoroutineScope, so the scope is built there rather than here.
 */
internal class OmidCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<n0_2> {
    /**
     * Two arguments use the qualifiers "sdk" and "public_job", which must match their
     * registrations.
     */
    override fun invoke(): n0_2 = moduleInstance.omidCoroutineScope(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("sdk", k0_2::class)) as k0_2,
        registry.resolveService(ServiceKey("public_job", z1_2::class)) as z1_2
    )
}
