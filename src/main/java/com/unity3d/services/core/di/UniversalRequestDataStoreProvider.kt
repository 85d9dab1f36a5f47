/*
 * Creates the DataStore of UniversalRequestStore from a Context and the io_dispatcher
 * CoroutineDispatcher, resolving both from the registry on every invoke.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class UniversalRequestDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> DataStore<UniversalRequestStore> {
    override fun invoke(): DataStore<UniversalRequestStore> {
        // The stored type is UniversalRequestStore rather than ByteStringStore. The arguments are
        // resolved left to right, and a mistyped result throws ClassCastException.
        return module.universalRequestDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
