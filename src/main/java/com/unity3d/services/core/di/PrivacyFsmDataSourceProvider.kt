/*
 * Wraps the DataStore registered under privacy_fsm.pb in a ByteStringDataSource by passing it to
 * the module's one-argument privacyFsmDataStore.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class PrivacyFsmDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // The key name has to match the DataStore's registration. The cast verifies DataStore
        // only, because the type argument is erased.
        return module.privacyFsmDataStore(registry.resolveService(ServiceKey("privacy_fsm.pb", DataStore::class)) as DataStore<ByteStringStore>)
    }
}
