/*
 * Constructs the Android SDK initializer, which has the largest dependency set here: fifteen
 * collaborators. They cover dispatching, OM setup, the initialization request and its policy,
 * cache clearing, response handling, the gateway client, the session, event observers, listener
 * triggering, diagnostics, storage, configuration and SDK properties. Every one is resolved when
 * invoke runs, so each must already be registered at that point.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import kotlinx.coroutines.CoroutineDispatcher

@OptIn(InternalServicesApi::class)
internal class InitializeAndroidBoldSDKFactory(private val registry: ServicesRegistry) : () -> InitializeBoldSDK {
    /**
     * The policy is taken under init_req, like
     * TriggerAndroidInitializationCompletedRequestFactory, while SendPrivacyUpdateRequestFactory
     * uses other_req. Passing the wrong name would supply a different GetRequestPolicy without any
     * compile error, because both share one type.
     */
    override fun invoke(): InitializeBoldSDK = InitializeAndroidBoldSDK(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)), registry.resolveService(ServiceKey("", InitializeOMSDK::class)), registry.resolveService(ServiceKey("", GetInitializationRequest::class)), registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)), registry.resolveService(ServiceKey("", ClearCache::class)), registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)), registry.resolveService(ServiceKey("", GatewayClient::class)), registry.resolveService(ServiceKey("", SessionRepository::class)), registry.resolveService(ServiceKey("", EventObservers::class)), registry.resolveService(ServiceKey("", TriggerInitializeListener::class)), registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)), registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)), registry.resolveService(ServiceKey("", StorageManager::class)), registry.resolveService(ServiceKey("", ConfigurationReader::class)), registry.resolveService(ServiceKey("", SDKPropertiesManager::class)))
}
