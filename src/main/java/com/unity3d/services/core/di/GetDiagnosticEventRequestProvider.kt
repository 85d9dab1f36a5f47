/*
 * Builds a new GetDiagnosticEventRequest on every call and passes it the GetSharedDataTimestamps
 * instance that the registry resolves at that moment.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class GetDiagnosticEventRequestProvider(
    private val registry: ServicesRegistry
) : () -> GetDiagnosticEventRequest {
    override fun invoke(): GetDiagnosticEventRequest = GetDiagnosticEventRequest(
        registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps
    )
}
