/*
 * Produces a CommonCoroutineTimer that runs on the CoroutineDispatcher registered as
 * default_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.utils.CommonCoroutineTimer
import com.unity3d.ads.core.utils.CoroutineTimer
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Lambda used to create a Service by the [ServicesRegistry]
 */
internal class CoroutineTimerProvider(
    private val registry: ServicesRegistry
): () -> CoroutineTimer {
    override fun invoke(): CoroutineTimer {
        // The dispatcher is looked up again on every invoke, and a new timer is constructed each
        // time.
        return CommonCoroutineTimer(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
    }
}
