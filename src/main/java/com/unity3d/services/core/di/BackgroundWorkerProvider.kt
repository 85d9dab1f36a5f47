/*
 * Builds a BackgroundWorker from the Context that the registry resolves, and creates a new worker
 * on every invoke call.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerProvider(
    private val registry: ServicesRegistry
) : () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker = BackgroundWorker(
        registry.resolveService(ServiceKey("", Context::class)) as Context
    )
}
