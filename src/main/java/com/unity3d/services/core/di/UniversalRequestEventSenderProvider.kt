/*
 * Creates a UniversalRequestEventSender from the GatewayClient and HandleGatewayEventResponse
 * found in the registry, passing them in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient

internal class UniversalRequestEventSenderProvider(
    private val registry: ServicesRegistry
) : () -> UniversalRequestEventSender {
    /**
     * Each invoke resolves both services again and returns a new sender, and a ClassCastException
     * from either cast aborts construction.
     */
    override fun invoke(): UniversalRequestEventSender = UniversalRequestEventSender(
        registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
        registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)) as HandleGatewayEventResponse
    )
}
