/*
 * Builds an OperativeEventObserver from five registry services: GetUniversalRequestForPayLoad, a
 * CoroutineDispatcher, OperativeEventRepository, UniversalRequestDataSource and BackgroundWorker.
 * A new observer is created each time invoke runs, and the lookups happen in constructor-argument
 * order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The constructor stores only the registry and resolves nothing, so dependencies are looked up
 * when invoke runs rather than when the provider is made.
 */
internal class OperativeEventObserverProvider(
    private val registry: ServicesRegistry
) : () -> OperativeEventObserver {
    /**
     * The dispatcher argument resolves under the "default_dispatcher" qualifier, not the empty one.
     * The key string must match its registration exactly, or resolution fails.
     */
    override fun invoke(): OperativeEventObserver = OperativeEventObserver(
        registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
        registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", OperativeEventRepository::class)) as OperativeEventRepository,
        registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
        registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
    )
}
