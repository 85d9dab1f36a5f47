/*
 * Builds an AndroidDiagnosticEventRepository that receives the registry's CoroutineTimer; a new
 * repository is constructed on each invocation, while the timer is whatever the registry resolves.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.utils.CoroutineTimer

internal class DiagnosticEventRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> DiagnosticEventRepository {
    override fun invoke(): DiagnosticEventRepository = AndroidDiagnosticEventRepository(
        registry.resolveService(ServiceKey("", CoroutineTimer::class)) as CoroutineTimer,
    )
}
