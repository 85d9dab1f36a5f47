package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class PublicJsonStorageProvider(
    private val module: UnityAdsModule
): () -> JsonStorage {
    /**
     * No registry dependencies; the module alone supplies this storage.
     */
    override fun invoke(): JsonStorage {
        // Distinct from the private JSON storage provider, which calls a different module method.
        return module.publicJsonStorage()
    }
}
