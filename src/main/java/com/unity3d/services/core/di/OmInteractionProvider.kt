/*
 * Constructs AndroidOmInteraction from the OpenMeasurementRepository and SendDiagnosticEvent
 * services resolved in the registry, creating a new one per call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmInteraction

/**
 * Supplies AndroidOmInteraction, the use case this provider is registered for.
 */
internal class OmInteractionProvider(
    private val registry: ServicesRegistry
) : () -> AndroidOmInteraction {
    /**
     * Unlike the other OM providers, the declared return type is the concrete class rather than an
     * interface, so changing it alters the type this provider exposes.
     */
    override fun invoke(): AndroidOmInteraction = AndroidOmInteraction(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
