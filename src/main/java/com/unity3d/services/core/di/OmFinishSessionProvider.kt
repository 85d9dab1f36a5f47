/*
 * Builds AndroidOmFinishSession, returned as OmFinishSession, from the OpenMeasurementRepository
 * and SendDiagnosticEvent services that the registry resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

internal class OmFinishSessionProvider(
    private val registry: ServicesRegistry
) : () -> OmFinishSession {
    /**
     * Both lookups run again on every invoke, so each call yields a separate session-finishing
     * object.
     */
    override fun invoke(): OmFinishSession = AndroidOmFinishSession(
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
