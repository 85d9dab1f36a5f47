/*
 * Wires the SDK's object graph into one registry when the provider is constructed. Each
 * registration stores only a provider, so nothing is built and no dependency is looked up until a
 * key is first resolved. Providers reach their inputs through the same registry, by the name and
 * erased class that each consumer resolves, and one shared UnityAdsModule builds the pieces they
 * take from it. Because lookups are deferred, registration order does not matter, but an
 * unregistered key fails only when it is resolved. The three private helpers at the end derive
 * each key's class from the provider's return type or the caller's expected type.
 */
package com.unity3d.services.core.di

import android.util.Log
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import y.d_2

/**
 * Creates the [registry] and registers every provider of this package under the key that its
 * consumers resolve, plus the SDK's own leaves that no provider here builds. Dispatchers, scopes,
 * data stores and repositories are singles; the providers that make a new object per call are
 * factories. The Context comes from ClientProperties, so set it before resolving.
 */
class ServiceProvider {
    /**
     * Public so that ServiceGraphExample and the tests resolve from it. Each ServiceProvider
     * builds its own registry, so singles are shared only within one instance.
     */
    val registry = ServicesRegistry()

    init {
        val r = registry
        // One module instance, handed to every provider below that takes it.
        val m = UnityAdsModule()

        // Coroutines: dispatchers, handler, the public job and the scopes over them.
        r.singleOf("default_dispatcher", DefaultDispatcherProvider(m))
        r.singleOf("main_dispatcher", MainDispatcherProvider(m))
        // Dispatchers.IO is typed CoroutineDispatcher, so this key is ("io_dispatcher",
        // CoroutineDispatcher), and lookups must use both that name and that class.
        r.singleOf("io_dispatcher") { Dispatchers.IO }
        // The r.get calls run inside the lambda, at first resolve, so they may name keys
        // registered further down. Each get infers its class from the ISDKDispatchers parameter it
        // fills.
        r.singleOf { ISDKDispatchers(r.get("io_dispatcher"), r.get("default_dispatcher"), r.get("main_dispatcher")) }
        // Any exception that reaches this handler is logged under the tag UnityAds with its stack
        // trace and is not rethrown.
        r.singleOf("sdk") { CoroutineExceptionHandler { _, e -> Log.e("UnityAds", "Uncaught in an SDK scope", e) } }
        r.singleOf("public_job", PublicApiJobProvider(m, r))
        r.singleOf("init_scope", CoroutineScopeFactory(m, r))
        r.singleOf("omid_scope", OmidCoroutineScopeProvider(m, r))
        r.singleOf("transaction_scope", TransactionCoroutineScopeFactory(m, r))
        r.singleOf("get_token_scope", TokenCoroutineScopeFactory(m, r))
        r.singleOf("", CoroutineTimerProvider(r))

        // Context, storages and the data stores by file name with the byte-string sources over them.
        r.factoryOf("", ApplicationContextFactory)
        r.singleOf("public", PublicJsonStorageProvider(m))
        r.singleOf("private", PrivateJsonStorageProvider(m))
        r.singleOf("", NativeConfigurationProvider(m))
        // The explicit DataStore<ByteStringStore> gives the generic dataStore call its type. The
        // key's class is the erased DataStore, so only the file name keeps this store apart from
        // the other DataStore keys. The unnamed r.get() resolves the Context.
        r.singleOf<DataStore<ByteStringStore>>("gateway_cache.pb") { m.dataStore(r.get(), r.get("io_dispatcher"), "gateway_cache.pb") }
        r.singleOf("gateway_cache.pb", GatewayCacheDataSourceProvider(m, r))
        // The store is built inline, so no DataStore is registered under privacy.pb and only this
        // source reaches that file.
        r.singleOf("privacy.pb") { ByteStringDataSource(m.dataStore(r.get(), r.get("io_dispatcher"), "privacy.pb")) }
        // Two registrations share this name. They coexist only if their providers return different
        // classes, since a repeated key replaces the earlier provider in the registry's map.
        r.singleOf("privacy_fsm.pb", PrivacyFsmDataStoreProvider(m, r))
        r.singleOf("privacy_fsm.pb", PrivacyFsmDataSourceProvider(m, r))
        r.singleOf("native_configuration.pb", NativeConfigurationDataStoreProvider(m, r))
        r.singleOf("native_configuration.pb", NativeConfigurationDataSourceProvider(m, r))
        r.singleOf("glinfo") { d_2<ByteStringStore>() }
        r.singleOf("glinfo.pb", GlInfoDataStoreProvider(m, r))
        r.singleOf("glinfo.pb", GlInfoDataSourceProvider(m, r))
        r.singleOf("universal_request.pb", UniversalRequestDataStoreProvider(m, r))
        r.singleOf("iap_transaction.pb", IapTransactionDataStoreProvider(m, r))
        r.singleOf("iap_transaction.pb", IapTransactionDataSourceProvider(m, r))
        r.singleOf("webview_configuration.pb", WebViewConfigurationDataStoreProvider(m, r))
        r.singleOf("", AsyncTokenStorageProvider(m, r))
        r.singleOf("", VolumeChangeMonitorProvider(m, r))
        r.singleOf("", MeasurementsServiceProvider(m, r))
        r.singleOf("", TopicsServiceProvider(m, r))
        r.singleOf("", SdkMetricsSenderFactory(m))

        // Repositories.
        r.singleOf("", AdRepositoryFactory)
        r.singleOf("", CacheRepositoryFactory(r))
        r.singleOf("", CampaignRepositoryFactory(r))
        r.singleOf("", DeveloperConsentRepositoryFactory(r))
        r.singleOf("", DeviceInfoRepositoryFactory(r))
        r.singleOf("", DiagnosticEventRepositoryFactory(r))
        r.singleOf("", LegacyUserConsentRepositoryFactory(r))
        r.singleOf("", MediationRepositoryFactory(r))
        r.singleOf("", OpenMeasurementRepositoryFactory(r))
        r.singleOf("", OperativeEventRepositoryFactory)
        r.singleOf("", SessionRepositoryFactory(r))
        r.singleOf("", TransactionEventRepositoryFactory)
        r.singleOf("", TransactionEventManagerFactory(r))

        // Use cases, observers and request policies.
        r.factoryOf("", BackgroundWorkerProvider(r))
        r.singleOf("", BoldExperimentHandlerFactory(r))
        r.singleOf("", DiagnosticEventObserverFactory(r))
        r.singleOf("", EventObserversFactory(r))
        r.singleOf("", ExecuteAdViewerRequestFactory(r))
        r.factoryOf("", GetByteStringIdFactory)
        r.factoryOf("", GetDiagnosticEventBatchRequestProvider)
        r.singleOf("", GetDiagnosticEventRequestProvider(r))
        r.singleOf("", GetOmDataProvider(r))
        r.singleOf("", GetOperativeEventApiProvider(r))
        // Unlike other_req below, operative_event_req is a factory, so its provider runs anew on
        // each resolve.
        r.factoryOf("operative_event_req", GetOperativeEventRequestPolicyFactory(r))
        r.singleOf("other_req", GetOtherRequestPolicyFactory(r))
        r.singleOf("", GetOperativeEventRequestProvider(r))
        r.singleOf("", GetPrivacyUpdateRequestFactory(r))
        r.singleOf("", GetTransactionDataFactory(r))
        r.factoryOf("", GetTransactionRequestProvider(r))
        r.singleOf("", HandleAndroidGatewayInitializationResponseFactory(r))
        r.singleOf("", HandleAndroidGatewayUniversalResponseFactory(r))
        r.factoryOf("", HandleGatewayEventResponseProvider)
        r.singleOf("", HandleOpenUrlFactory(r))
        r.singleOf("", InitializeAndroidBoldSDKFactory(r))
        r.singleOf("", InitializeOMSDKProvider(r))
        r.singleOf("", IsOMActivatedProvider(r))
        r.singleOf("developer_consent", DeveloperFlattenerRulesUseCaseProvider)
        r.singleOf("legacy_user_consent", LegacyFlattenerRulesUseCaseProvider)
        r.singleOf("", LegacyShowUseCaseFactory(r))
        r.singleOf("", OmFinishSessionProvider(r))
        r.singleOf("", OmImpressionOccurredProvider(r))
        r.singleOf("", OmInteractionProvider(r))
        r.singleOf("", OperativeEventObserverProvider(r))
        r.singleOf("", RefreshFactory(r))
        r.singleOf("", SendPrivacyUpdateRequestFactory(r))
        r.singleOf("", TransactionEventObserverProvider(r))
        r.singleOf("", TriggerAndroidInitializationCompletedRequestFactory(r))
        r.singleOf("", TriggerInitializeListenerFactory(r))
        r.singleOf("", UniversalRequestEventSenderProvider(r))

        // The SDK's own leaves that no provider here builds.
        r.singleOf("init_req") { GetRequestPolicy() }
        r.singleOf("ad_req") { GetRequestPolicy() }
        r.singleOf("local") { CacheDataSource() }
        r.singleOf("remote") { CacheDataSource() }
        // No-argument leaves, each under the empty name. A second unnamed registration of the same
        // class would replace the first.
        r.singleOf { ClearCache() }
        r.singleOf { ConfigurationReader() }
        r.singleOf { DeveloperConsentDataSource() }
        r.singleOf { DynamicDeviceInfoDataSource() }
        r.singleOf { GatewayClient() }
        r.singleOf { GetAdDataRefreshRequest() }
        r.singleOf { GetInitializationCompletedRequest() }
        r.singleOf { GetInitializationRequest() }
        r.singleOf { GetInitializationState() }
        r.singleOf { GetSharedDataTimestamps() }
        r.singleOf { GetUniversalRequestForPayLoad() }
        r.singleOf { HttpClient() }
        r.singleOf { LegacyUserConsentDataSource() }
        r.singleOf { MediationDataSource() }
        r.singleOf { OmidManager() }
        r.singleOf { PrivacyDeviceInfoDataSource() }
        r.singleOf { SDKPropertiesManager() }
        r.singleOf { SendDiagnosticEvent() }
        r.singleOf { Show() }
        r.singleOf { StaticDeviceInfoDataSource() }
        r.singleOf { StorageManager() }
        r.singleOf { StoreMonitor() }
        r.singleOf { TokenStorage() }
        r.singleOf { UniversalRequestDataSource() }
        r.singleOf { VolumeChange() }
    }
}

/**
 * The reified T lets T::class be read at the call site. The name defaults to the empty string, the
 * slot most keys here use.
 */
private inline fun <reified T : Any> ServicesRegistry.singleOf(name: String = "", noinline provider: () -> T) =
    single(ServiceKey(name, T::class), provider)

private inline fun <reified T : Any> ServicesRegistry.factoryOf(name: String = "", noinline provider: () -> T) =
    factory(ServiceKey(name, T::class), provider)

/**
 * Resolves by the type the caller expects. For example, a CoroutineDispatcher parameter filled by
 * get("io_dispatcher") looks up ("io_dispatcher", CoroutineDispatcher). A missing key throws with
 * the key in its message.
 */
private inline fun <reified T : Any> ServicesRegistry.get(name: String = ""): T = resolveService(ServiceKey(name, T::class))
