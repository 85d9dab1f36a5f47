/*
 * Creates an AndroidCampaignRepository around the GetSharedDataTimestamps resolved from the
 * registry, constructing a fresh repository on every invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal class CampaignRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> CampaignRepository {
    override fun invoke(): CampaignRepository = AndroidCampaignRepository(
        registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps
    )
}
