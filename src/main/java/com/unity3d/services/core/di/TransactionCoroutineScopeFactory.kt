/*
 * Obtains the transaction coroutine scope by delegating to
 * UnityAdsModule.transactionCoroutineScope. It passes the SDK dispatchers, the sdk exception
 * handler and the public_job job resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@OptIn(InternalServicesApi::class)
internal class TransactionCoroutineScopeFactory(private val module: UnityAdsModule, private val registry: ServicesRegistry) : () -> CoroutineScope {
    /**
     * This resolves the same three keys as the token scope factory, so the two differ only in
     * which module method builds the scope.
     */
    override fun invoke(): CoroutineScope = module.transactionCoroutineScope(registry.resolveService(ServiceKey("", ISDKDispatchers::class)), registry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)), registry.resolveService(ServiceKey("public_job", Job::class)))
}
