/*
 * Creates InitializeOMAndroidSDK, typed as InitializeOMSDK, from four registry lookups: the
 * Android Context, SendDiagnosticEvent, SessionRepository and OpenMeasurementRepository. Each
 * invoke resolves all four again and builds a new object.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

internal class InitializeOMSDKProvider(
    private val registry: ServicesRegistry
) : () -> InitializeOMSDK {
    /**
     * Arguments are evaluated in order, so if the Context cast throws, the other three lookups
     * never run.
     */
    override fun invoke(): InitializeOMSDK = InitializeOMAndroidSDK(
        registry.resolveService(ServiceKey("", Context::class)) as Context,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
        registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository
    )
}
