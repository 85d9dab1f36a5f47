/*
 * Obtains the Job from UnityAdsModule.publicApiJob and passes it the DiagnosticEventRepository
 * resolved from the registry; the module instance decides how the Job is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job

internal class PublicApiJobProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : () -> Job {
    override fun invoke(): Job = moduleInstance.publicApiJob(
        registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
    )
}
