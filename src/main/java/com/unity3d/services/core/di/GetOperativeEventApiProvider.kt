/*
 * Assembles a new GetOperativeEventApi on each call from two registry lookups: an
 * OperativeEventRepository and a GetOperativeEventRequest.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class GetOperativeEventApiProvider(
    private val registry: ServicesRegistry
) : () -> GetOperativeEventApi {
    /**
     * Each as cast throws ClassCastException if the registry returns an object of another type
     * under that key.
     */
    override fun invoke(): GetOperativeEventApi = GetOperativeEventApi(
        registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
        registry.resolveService(ServiceKey("", GetOperativeEventRequest::class)) as GetOperativeEventRequest
    )
}
