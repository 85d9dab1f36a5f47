/*
 * Produces a ByteStringDataSource for native configuration by fetching the DataStore registered
 * under native_configuration.pb and giving it to the module.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class NativeConfigurationDataSourceProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        // This overload takes the DataStore only. At runtime the cast checks DataStore but not its
        // ByteStringStore argument.
        return module.nativeConfigurationDataStore(registry.resolveService(ServiceKey("native_configuration.pb", DataStore::class)) as DataStore<ByteStringStore>)
    }
}
