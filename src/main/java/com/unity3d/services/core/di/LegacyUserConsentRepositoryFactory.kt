/*
 * Wraps the registry's LegacyUserConsentDataSource in a new AndroidLegacyUserConsentRepository on
 * every invocation; the resolved value is cast, so an entry of another type throws
 * ClassCastException.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

internal class LegacyUserConsentRepositoryFactory(
    private val registry: ServicesRegistry,
): () -> LegacyUserConsentRepository {
    override fun invoke(): LegacyUserConsentRepository = AndroidLegacyUserConsentRepository(
        registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class)) as LegacyUserConsentDataSource
    )
}
