package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job as z1_2

/**
 * Delegates job creation to UnityAdsModule.publicApiJob, passing it the DiagnosticEventRepository.
 */
internal class PublicApiJobProvider(
    private val moduleInstance: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<z1_2> {
    override fun invoke(): z1_2 = moduleInstance.publicApiJob(
        registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
    )
}
