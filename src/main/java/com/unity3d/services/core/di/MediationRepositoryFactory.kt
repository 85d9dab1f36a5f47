/*
 * Builds an AndroidMediationRepository over the MediationDataSource resolved from the registry;
 * each invocation constructs a fresh repository around whatever the registry returns.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

internal class MediationRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> MediationRepository {

    override fun invoke(): MediationRepository = AndroidMediationRepository(
        registry.resolveService(ServiceKey("", MediationDataSource::class)) as MediationDataSource
    )
}
