/*
 * Creates the concrete objects the providers ask for, from arguments the providers pass in. It
 * keeps no state of its own, so any sharing comes from the registry's singles. Data stores are
 * FileDataStore objects placed by file name under the app's files directory. Pairs of overloads
 * with one name either build such a store or wrap a given one in a ByteStringDataSource. Each
 * scope joins a dispatcher, a job, the exception handler and a coroutine name.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore
import y.d_2

/**
 * Builds the pieces that the providers take from the module: dispatchers, the public job and the
 * scopes over them, storages, and the data stores by file name with the byte-string sources over them.
 */
class UnityAdsModule {
    fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * A SupervisorJob, so a failing child coroutine does not cancel its siblings or the job
     * itself.
     */
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()

    /**
     * The four elements have distinct context keys, so none overrides another. Cancelling the job
     * passed in cancels this scope, and the name "init" labels its coroutines.
     */
    fun initCoroutineScope(dispatchers: ISDKDispatchers, handler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(dispatchers.default + job + handler + CoroutineName("init"))

    /**
     * The omid scope is the only scope here that runs on the main dispatcher; the token scope
     * below uses io.
     */
    fun omidCoroutineScope(dispatchers: ISDKDispatchers, handler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(dispatchers.main + job + handler + CoroutineName("omid"))

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, handler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(dispatchers.default + job + handler + CoroutineName("transaction"))

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, handler: CoroutineExceptionHandler, job: Job) =
        CoroutineScope(dispatchers.io + job + handler + CoroutineName("get_token"))

    fun publicJsonStorage() = JsonStorage("public")

    fun privateJsonStorage() = JsonStorage("private")

    fun defaultNativeConfiguration() = NativeConfiguration()

    fun gatewayCacheDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    /**
     * Same-named overloads are chosen by their parameters: (Context, dispatcher) builds the file
     * store, while (DataStore) wraps a store in a ByteStringDataSource.
     */
    fun privacyFsmDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        dataStore(context, dispatcher, "privacy_fsm.pb")

    fun privacyFsmDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    fun nativeConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        dataStore(context, dispatcher, "native_configuration.pb")

    fun nativeConfigurationDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    /**
     * The glInfo argument is passed on as the store's extra. It is kept with the store but does
     * not appear in its toString.
     */
    fun glInfoDataStore(context: Context, dispatcher: CoroutineDispatcher, glInfo: d_2<ByteStringStore>): DataStore<ByteStringStore> =
        dataStore(context, dispatcher, "glinfo.pb", glInfo)

    fun glInfoDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    fun universalRequestDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<UniversalRequestStore> =
        dataStore(context, dispatcher, "universal_request.pb")

    fun iapTransactionDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<ByteStringStore> =
        dataStore(context, dispatcher, "iap_transaction.pb")

    fun iapTransactionDataStore(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    fun webViewConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher): DataStore<WebViewConfigurationStore> =
        dataStore(context, dispatcher, "webview_configuration.pb")

    /**
     * A data store kept in the app's files under [fileName], worked on [dispatcher].
     */
    fun <T> dataStore(context: Context, dispatcher: CoroutineDispatcher, fileName: String, extra: Any? = null): DataStore<T> =
        FileDataStore(File(context.filesDir, "datastore/$fileName"), dispatcher, extra)

    fun asyncTokenStorage(tokenStorage: TokenStorage, sdkMetricsSender: SDKMetricsSender) =
        AsyncTokenStorage(tokenStorage, sdkMetricsSender)

    fun volumeChangeMonitor(volumeChange: VolumeChange) = VolumeChangeMonitor(volumeChange)

    fun measurementService(context: Context, dispatchers: ISDKDispatchers) = MeasurementsService(context, dispatchers)

    fun topicsService(context: Context, dispatchers: ISDKDispatchers) = TopicsService(context, dispatchers)

    fun sdkMetrics() = SDKMetricsSender()

    /**
     * Its toString is what the test checks, e.g. "DataStore(privacy.pb on Dispatchers.IO)": the
     * file's name without its directory, then the dispatcher's own text.
     */
    private class FileDataStore<T>(val file: File, val dispatcher: CoroutineDispatcher, val extra: Any?) : DataStore<T> {
        override fun toString() = "DataStore(${file.name} on $dispatcher)"
    }
}
