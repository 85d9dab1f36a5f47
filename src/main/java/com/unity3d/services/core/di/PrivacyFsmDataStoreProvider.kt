/*
 * Creates the privacy_fsm ByteStringStore DataStore from a Context and the io_dispatcher
 * CoroutineDispatcher, which are looked up in the registry each time invoke runs.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class PrivacyFsmDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> DataStore<ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStore> {
        // The Context lookup happens before the dispatcher lookup, and a mistyped result for
        // either one throws ClassCastException at its cast.
        return module.privacyFsmDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
