/*
 * Creates a GetPrivacyUpdateRequest around the registry's universal-request payload builder.
 * SendPrivacyUpdateRequestFactory then resolves this type as its first dependency.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

@OptIn(InternalServicesApi::class)
internal class GetPrivacyUpdateRequestFactory(private val registry: ServicesRegistry) : () -> GetPrivacyUpdateRequest {
    override fun invoke(): GetPrivacyUpdateRequest = GetPrivacyUpdateRequest(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)))
}
