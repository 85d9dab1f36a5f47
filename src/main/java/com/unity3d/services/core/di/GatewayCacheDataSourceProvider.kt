/*
 * Wraps the DataStore registered under gateway_cache.pb in a ByteStringDataSource through the
 * module. Nothing is cached here, so each invoke repeats the lookup.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class GatewayCacheDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // At runtime the cast checks only DataStore, because the ByteStringStore type argument is
        // erased.
        return module.gatewayCacheDataStore(registry.resolveService(ServiceKey("gateway_cache.pb", DataStore::class)) as DataStore<ByteStringStore>)
    }
}
