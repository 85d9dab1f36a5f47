/*
 * Supplies a ByteStringDataSource built from the DataStore registered under iap_transaction.pb,
 * using the module's one-argument iapTransactionDataStore.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class IapTransactionDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The key name must match the one the DataStore was registered with. Only the DataStore
        // type is checked at runtime.
        return module.iapTransactionDataStore(registry.resolveService(ServiceKey("iap_transaction.pb", DataStore::class)) as DataStore<ByteStringStore>)
    }
}
