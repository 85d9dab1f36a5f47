/*
 * Obtains the token coroutine scope by delegating to UnityAdsModule.getTokenCoroutineScope. It
 * passes the SDK dispatchers, the sdk exception handler and the public_job job from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@OptIn(InternalServicesApi::class)
internal class TokenCoroutineScopeFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    /**
     * The module method runs again on every invoke, with the three dependencies passed in this
     * order.
     */
    override fun invoke(): CoroutineScope = module.getTokenCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)), registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)), registry.resolveService(ServiceKey("public_job", Job::class)))
}
