/*
 * Builds a DiagnosticEventObserver from six collaborators pulled out of the services registry.
 * They are looked up only when invoke runs, so each one must be registered by then rather than
 * when the factory is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

@OptIn(InternalServicesApi::class)
internal class DiagnosticEventObserverFactory(private val registry: ServicesRegistry) : () -> DiagnosticEventObserver {
    /**
     * Arguments are positional and follow the constructor's order. The dispatcher comes from the
     * default_dispatcher qualifier, which picks one of several CoroutineDispatcher registrations.
     */
    override fun invoke(): DiagnosticEventObserver = DiagnosticEventObserver(registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)), registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)), registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)), registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)), registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)), registry.resolveService(ServiceKey("", BackgroundWorker::class)))
}
