/*
 * Builds the Android handler for universal gateway responses from the registry's session and
 * device-info repositories. It returns the handler as the HandleGatewayUniversalResponse
 * interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse

@OptIn(InternalServicesApi::class)
internal class HandleAndroidGatewayUniversalResponseFactory(private val registry: ServicesRegistry) : () -> HandleGatewayUniversalResponse {
    /**
     * The session repository comes first and device info second, matching the constructor.
     */
    override fun invoke(): HandleGatewayUniversalResponse = HandleAndroidGatewayUniversalResponse(registry.resolveService(ServiceKey("", SessionRepository::class)), registry.resolveService(ServiceKey("", DeviceInfoRepository::class)))
}
