/*
 * Creates the initialize-listener trigger bound to the main_dispatcher CoroutineDispatcher, which
 * the registry keeps apart from default_dispatcher by key name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher

@OptIn(InternalServicesApi::class)
internal class TriggerInitializeListenerFactory(private val registry: ServicesRegistry) : () -> TriggerInitializeListener {
    override fun invoke(): TriggerInitializeListener = TriggerInitializeListener(registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)))
}
