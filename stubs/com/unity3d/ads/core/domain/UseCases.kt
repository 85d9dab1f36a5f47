// Stand-in for the Unity Ads SDK: the domain use cases that its service providers build or resolve.
package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Declared with no members, so nothing can be run through them, unlike the SDK's use cases, which
 * are invoked to do their step.
 */
class ClearCache

class GetAdDataRefreshRequest

class GetInitializationCompletedRequest

class GetInitializationRequest

class GetInitializationState

class GetSharedDataTimestamps

class GetUniversalRequestForPayLoad

class SendDiagnosticEvent

class Show

interface BoldExperimentHandler
data class AndroidBoldExperimentHandler(val gatewayCacheDataStore: ByteStringDataSource, val ioDispatcher: CoroutineDispatcher) :
    BoldExperimentHandler

interface ExecuteAdViewerRequest
data class AndroidExecuteAdViewerRequest(val ioDispatcher: CoroutineDispatcher, val httpClient: HttpClient) :
    ExecuteAdViewerRequest

interface GetByteStringId
class AndroidGenerateByteStringId : GetByteStringId

open class GetRequestPolicy
data class GetOperativeEventRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy()
data class GetOtherRequestPolicy(val sessionRepository: SessionRepository) : GetRequestPolicy()

data class GetPrivacyUpdateRequest(val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad)

interface HandleGatewayInitializationResponse
data class HandleAndroidGatewayInitializationResponse(
    val transactionEventManager: TransactionEventManager,
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val initScope: CoroutineScope,
) : HandleGatewayInitializationResponse

interface HandleGatewayUniversalResponse
data class HandleAndroidGatewayUniversalResponse(
    val sessionRepository: SessionRepository,
    val deviceInfoRepository: DeviceInfoRepository,
) : HandleGatewayUniversalResponse

interface HandleOpenUrl
data class AndroidHandleOpenUrl(val context: Context) : HandleOpenUrl

interface InitializeBoldSDK
/**
 * Only holds the fifteen collaborators it is built with, so initialization never runs here, unlike
 * the SDK, where this use case starts the SDK.
 */
data class InitializeAndroidBoldSDK(
    val defaultDispatcher: CoroutineDispatcher,
    val initializeOM: InitializeOMSDK,
    val getInitializeRequest: GetInitializationRequest,
    val getRequestPolicy: GetRequestPolicy,
    val clearCache: ClearCache,
    val handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
    val gatewayClient: GatewayClient,
    val sessionRepository: SessionRepository,
    val eventObservers: EventObservers,
    val triggerInitializeListener: TriggerInitializeListener,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val storageManager: StorageManager,
    val configurationReader: ConfigurationReader,
    val sdkPropertiesManager: SDKPropertiesManager,
) : InitializeBoldSDK

data class LegacyShowUseCase(
    val mainDispatcher: CoroutineDispatcher,
    val show: Show,
    val adRepository: AdRepository,
    val sendDiagnosticEvent: SendDiagnosticEvent,
    val getOperativeEventApi: GetOperativeEventApi,
    val getInitializationState: GetInitializationState,
    val sessionRepository: SessionRepository,
)

interface Refresh
data class AndroidRefresh(
    val defaultDispatcher: CoroutineDispatcher,
    val getAdDataRefreshRequest: GetAdDataRefreshRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
) : Refresh

data class SendPrivacyUpdateRequest(
    val getPrivacyUpdateRequest: GetPrivacyUpdateRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
)

interface TriggerInitializationCompletedRequest
data class TriggerAndroidInitializationCompletedRequest(
    val getInitializationCompletedRequest: GetInitializationCompletedRequest,
    val getRequestPolicy: GetRequestPolicy,
    val gatewayClient: GatewayClient,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : TriggerInitializationCompletedRequest

/**
 * Only keeps the dispatcher; no initialize listener is ever called from here.
 */
data class TriggerInitializeListener(val mainDispatcher: CoroutineDispatcher)
