package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Lets the module assemble the scope from the dispatchers, the "sdk" CoroutineExceptionHandler
 * entry and the "public_job" Job.
 */
internal class CoroutineScopeFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : () -> CoroutineScope {
    /**
     * The three services are resolved before the module call, so any missing one fails first.
     */
    override fun invoke(): CoroutineScope = module.initCoroutineScope(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class) ) as ISDKDispatchers,
        registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class) ) as CoroutineExceptionHandler,
        registry.resolveService(ServiceKey("public_job", Job::class)) as Job,
    )
}
