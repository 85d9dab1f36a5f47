/*
 * Creates the glinfo ByteStringStore DataStore from three registry lookups: a Context, the
 * io_dispatcher CoroutineDispatcher and the d_2 registered under glinfo, all handed to the module.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import y.d_2

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class GlInfoDataStoreProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> DataStore<ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStore> {
        // Unlike the other DataStore providers in this package, this one also passes a d_2. The
        // lookups run left to right before the module is called.
        return module.glInfoDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("glinfo", d_2::class)) as d_2<ByteStringStore>)
    }
}
