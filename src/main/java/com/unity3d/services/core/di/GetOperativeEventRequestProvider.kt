/*
 * Builds a GetOperativeEventRequest from four registry lookups: GetByteStringId,
 * DeviceInfoRepository, SessionRepository and CampaignRepository. Every invoke creates a new
 * object and repeats all four lookups. Kotlin evaluates the arguments left to right, so a failed
 * cast on an early service stops construction before the later services are requested.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class GetOperativeEventRequestProvider(
    private val registry: ServicesRegistry
) : () -> GetOperativeEventRequest {
    override fun invoke(): GetOperativeEventRequest = GetOperativeEventRequest(
        registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId,
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository
    )
}
