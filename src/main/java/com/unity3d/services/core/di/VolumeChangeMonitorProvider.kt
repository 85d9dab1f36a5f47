/*
 * Produces a VolumeChangeMonitor by resolving a VolumeChange from the registry and passing it to
 * the module's volumeChangeMonitor.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class VolumeChangeMonitorProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
): () -> VolumeChangeMonitor {
    override fun invoke(): VolumeChangeMonitor {
        // The VolumeChange lookup repeats on each invoke, and its result is cast directly.
        return module.volumeChangeMonitor(registry.resolveService(ServiceKey("", VolumeChange::class)) as VolumeChange)
    }
}
