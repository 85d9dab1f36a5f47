/*
 * A stateless singleton provider that hands out a new HandleGatewayAndroidEventResponse, typed as
 * HandleGatewayEventResponse, each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse

internal object HandleGatewayEventResponseProvider : () -> HandleGatewayEventResponse {
    override fun invoke(): HandleGatewayEventResponse = HandleGatewayAndroidEventResponse()
}
