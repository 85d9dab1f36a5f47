/*
 * Turns the DataStore registered under glinfo.pb into a ByteStringDataSource by passing it to the
 * module's single-argument glInfoDataStore.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class GlInfoDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // At runtime only DataStore is verified by the cast; its generic argument is not.
        return module.glInfoDataStore(registry.resolveService(ServiceKey("glinfo.pb", DataStore::class)) as DataStore<ByteStringStore>)
    }
}
