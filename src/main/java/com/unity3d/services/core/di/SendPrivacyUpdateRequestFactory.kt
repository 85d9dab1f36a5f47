/*
 * Creates the privacy-update sender by combining the privacy request builder, a request policy and
 * the gateway client from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.gatewayclient.GatewayClient

@OptIn(InternalServicesApi::class)
internal class SendPrivacyUpdateRequestFactory(private val registry: ServicesRegistry) : () -> SendPrivacyUpdateRequest {
    /**
     * Its policy is resolved under other_req, not the init_req key used by initialization code.
     */
    override fun invoke(): SendPrivacyUpdateRequest = SendPrivacyUpdateRequest(registry.resolveService(ServiceKey("", GetPrivacyUpdateRequest::class)), registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)), registry.resolveService(ServiceKey("", GatewayClient::class)))
}
