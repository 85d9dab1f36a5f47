package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler as k0_2
import kotlinx.coroutines.CoroutineScope as n0_2
import kotlinx.coroutines.Job as z1_2

@OptIn(InternalServicesApi::class)
internal class TokenCoroutineScopeFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> n0_2 {
    /**
     * Mirrors the transaction scope factory, with the same qualifiers, but calls the module's
     * token scope method instead.
     */
    override fun invoke(): n0_2 = module.getTokenCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)), registry.resolveService(ServiceKey("sdk", k0_2::class)), registry.resolveService(ServiceKey("public_job", z1_2::class)))
}
