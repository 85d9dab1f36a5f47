/*
 * Builds an AndroidSessionRepository from four ByteStringDataSource entries keyed by ".pb" names,
 * the NativeConfiguration, the "io_dispatcher" and SendDiagnosticEvent, resolving all seven from
 * the registry on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher

internal class SessionRepositoryFactory(
    private val registry: ServicesRegistry
) : () -> SessionRepository {

    /**
     * The four ByteStringDataSource arguments share one type, so only their position tells the
     * constructor which is "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb" or
     * "native_configuration.pb"; swapping two keys would compile and silently mix their stored
     * data.
     */
    override fun invoke(): SessionRepository = AndroidSessionRepository(
        registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)) as ByteStringDataSource,
        registry.resolveService(ServiceKey("", NativeConfiguration::class)) as NativeConfiguration,
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
    )
}
