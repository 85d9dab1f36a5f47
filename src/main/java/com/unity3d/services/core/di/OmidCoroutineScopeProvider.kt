/*
 * Delegates to UnityAdsModule.omidCoroutineScope to build a CoroutineScope and feeds it the
 * ISDKDispatchers, the exception handler registered under "sdk" and the Job registered under
 * "public_job".
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class OmidCoroutineScopeProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> CoroutineScope {
    /**
     * Only the dispatchers lookup uses the empty qualifier, and the handler and Job keys must
     * match their registrations exactly.
     */
    override fun invoke(): CoroutineScope = moduleInstance.omidCoroutineScope(
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers,
        registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler,
        registry.resolveService(ServiceKey("public_job", Job::class)) as Job
    )
}
