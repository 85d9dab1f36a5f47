/*
 * Wires a TransactionEventObserver with GetUniversalRequestForPayLoad, a CoroutineDispatcher,
 * TransactionEventRepository, GatewayClient, a GetRequestPolicy and a ByteStringDataSource, all
 * looked up in the registry when invoke runs. Each call produces a new observer, and the provider
 * keeps no state beyond its registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Arguments are evaluated in the listed order. A cast failure on an early service such as the
 * dispatcher stops resolution before GatewayClient, the request policy or the data source are
 * requested.
 */
internal class TransactionEventObserverProvider(
    private val registry: ServicesRegistry
) : () -> TransactionEventObserver {
    /**
     * The dispatcher argument uses "default_dispatcher", GetRequestPolicy uses "other_req", and the
     * ByteStringDataSource uses "iap_transaction.pb". With the empty qualifier, each would resolve
     * to a different registration or none.
     */
    override fun invoke(): TransactionEventObserver = TransactionEventObserver(
        registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
        registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
        registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient,
        registry.resolveService(ServiceKey("other_req", GetRequestPolicy::class)) as GetRequestPolicy,
        registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource
    )
}
