/*
 * Builds an AndroidRefresh on each invocation from a CoroutineDispatcher, GetAdDataRefreshRequest,
 * GetRequestPolicy and GatewayClient, all resolved from the registry and passed in constructor
 * order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshFactory(
    private val registry: ServicesRegistry
) : () -> Refresh {
    /**
     * The "ad_req" key selects which GetRequestPolicy is injected; any other policy name of that
     * type would still compile but hand Refresh a different policy.
     */
    override fun invoke(): Refresh = AndroidRefresh(
        registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest,
        registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy,
        registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient
    )
}
