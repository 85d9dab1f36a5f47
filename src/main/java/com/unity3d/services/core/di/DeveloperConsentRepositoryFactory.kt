/*
 * Wraps the registry's DeveloperConsentDataSource in a new AndroidDeveloperConsentRepository on
 * each invocation; the resolved value is cast, so an entry of another type throws
 * ClassCastException here.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

internal class DeveloperConsentRepositoryFactory(
    private val registry: ServicesRegistry,
): () -> DeveloperConsentRepository {
    override fun invoke(): DeveloperConsentRepository = AndroidDeveloperConsentRepository(
        registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class)) as DeveloperConsentDataSource
    )
}
