/*
 * Builds the Android trigger for the initialization-completed request. It combines the request
 * builder, the init_req request policy, the gateway client and the diagnostic event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

@OptIn(InternalServicesApi::class)
internal class TriggerAndroidInitializationCompletedRequestFactory(private val registry: ServicesRegistry) : () -> TriggerInitializationCompletedRequest {
    /**
     * The init_req key matches the one given to InitializeAndroidBoldSDK, so both receive the same
     * GetRequestPolicy registration.
     */
    override fun invoke(): TriggerInitializationCompletedRequest = TriggerAndroidInitializationCompletedRequest(registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)), registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)), registry.resolveService(ServiceKey("", GatewayClient::class)), registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)))
}
