/*
 * Produces GetOtherRequestPolicy over the session repository as a GetRequestPolicy, the same type
 * the operative factory returns, so registrations must differ by key name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

@OptIn(InternalServicesApi::class)
internal class GetOtherRequestPolicyFactory(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy = GetOtherRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)))
}
