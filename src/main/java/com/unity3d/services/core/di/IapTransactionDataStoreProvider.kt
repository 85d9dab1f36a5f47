/*
 * Creates the iap transaction ByteStringStore DataStore from a Context and the io_dispatcher
 * CoroutineDispatcher, which are both fetched from the registry whenever invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class IapTransactionDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> DataStore<ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStore> {
        // Context is resolved before the dispatcher. If either lookup returns an object of another
        // type, its cast throws ClassCastException.
        return module.iapTransactionDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
