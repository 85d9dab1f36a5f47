/*
 * Wires the Android handler for the gateway's initialization response. It combines the transaction
 * event manager, the initialization-completed trigger, the session repository and a coroutine
 * scope, all taken from the registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalServicesApi::class)
internal class HandleAndroidGatewayInitializationResponseFactory(private val registry: ServicesRegistry) : () -> HandleGatewayInitializationResponse {
    /**
     * The scope is resolved under init_scope, the qualifier that separates it from other
     * CoroutineScope registrations; arguments follow constructor order.
     */
    override fun invoke(): HandleGatewayInitializationResponse = HandleAndroidGatewayInitializationResponse(registry.resolveService(ServiceKey("", TransactionEventManager::class)), registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)), registry.resolveService(ServiceKey("", SessionRepository::class)), registry.resolveService(ServiceKey("init_scope", CoroutineScope::class)))
}
