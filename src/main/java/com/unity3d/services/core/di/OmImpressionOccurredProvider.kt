/*
 * Produces OmImpressionOccurred by constructing AndroidOmImpressionOccurred with two registry
 * services: OpenMeasurementRepository first, then SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

internal class OmImpressionOccurredProvider(
    private val registry: ServicesRegistry
) : () -> OmImpressionOccurred {
    /**
     * No instance is kept between calls: each invoke resolves both dependencies and returns a new
     * AndroidOmImpressionOccurred.
     */
    override fun invoke(): OmImpressionOccurred = AndroidOmImpressionOccurred(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
