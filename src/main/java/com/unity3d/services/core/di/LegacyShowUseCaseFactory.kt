/*
 * Builds the legacy show use case from the show action, the ad and session repositories, the
 * diagnostics sender, the operative-event API and the initialization-state query.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher

@OptIn(InternalServicesApi::class)
internal class LegacyShowUseCaseFactory(private val registry: ServicesRegistry) : () -> LegacyShowUseCase {
    /**
     * This resolves main_dispatcher, as TriggerInitializeListenerFactory does, so it receives a
     * different CoroutineDispatcher registration than the default_dispatcher given to the
     * initializer and diagnostic observer.
     */
    override fun invoke(): LegacyShowUseCase = LegacyShowUseCase(registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)), registry.resolveService(ServiceKey("", Show::class)), registry.resolveService(ServiceKey("", AdRepository::class)), registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)), registry.resolveService(ServiceKey("", GetOperativeEventApi::class)), registry.resolveService(ServiceKey("", GetInitializationState::class)), registry.resolveService(ServiceKey("", SessionRepository::class)))
}
