package com.unity3d.services.core.di

import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class NativeConfigurationProvider(
    private val module: UnityAdsModule
): () -> NativeConfiguration {
    /**
     * Takes no inputs, so the result depends only on what the module builds as its default.
     */
    override fun invoke(): NativeConfiguration {
        // Registered as a single, so this default instance is built once and then shared by every
        // resolve.
        return module.defaultNativeConfiguration()
    }
}
