/*
 * Assembles the EventObservers holder from the operative, diagnostic and transaction observers
 * held in the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

@OptIn(InternalServicesApi::class)
internal class EventObserversFactory(private val registry: ServicesRegistry) : () -> EventObservers {
    /**
     * Observers go in operative, diagnostic, transaction order; their types differ, so a swap
     * would fail to compile.
     */
    override fun invoke(): EventObservers = EventObservers(registry.resolveService(ServiceKey("", OperativeEventObserver::class)), registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)), registry.resolveService(ServiceKey("", TransactionEventObserver::class)))
}
