/*
 * Produces a GetOperativeEventRequestPolicy backed by the session repository and returns it only
 * as the GetRequestPolicy interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

@OptIn(InternalServicesApi::class)
internal class GetOperativeEventRequestPolicyFactory(private val registry: ServicesRegistry) : () -> GetRequestPolicy {
    /**
     * The session repository is looked up again on every invoke.
     */
    override fun invoke(): GetRequestPolicy = GetOperativeEventRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)))
}
