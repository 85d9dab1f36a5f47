/*
 * Creates the DataStore of WebViewConfigurationStore from a Context and the io_dispatcher
 * CoroutineDispatcher, both fetched from the registry whenever invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.WebviewConfigurationStore.WebViewConfigurationStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class WebViewConfigurationDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> DataStore<WebViewConfigurationStore> {
    override fun invoke(): DataStore<WebViewConfigurationStore> {
        // This store holds WebViewConfigurationStore rather than ByteStringStore. Context is
        // resolved before the dispatcher, and a mistyped result for either throws
        // ClassCastException at its cast.
        return module.webViewConfigurationDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
