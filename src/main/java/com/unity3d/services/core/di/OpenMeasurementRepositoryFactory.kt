/*
 * Creates an AndroidOpenMeasurementRepository from the registry's OmidManager and its
 * "main_dispatcher", constructing a new repository on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class OpenMeasurementRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> OpenMeasurementRepository {
    /**
     * This factory takes the "main_dispatcher" entry rather than "io_dispatcher"; the dispatcher
     * goes first and the manager second, matching the constructor.
     */
    override fun invoke(): OpenMeasurementRepository = AndroidOpenMeasurementRepository(
        registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class))
                as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager
    )
}
