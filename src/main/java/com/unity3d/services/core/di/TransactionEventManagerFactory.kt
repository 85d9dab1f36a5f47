/*
 * Wires a TransactionEventManager from six registry entries: the "transaction_scope"
 * CoroutineScope, the StoreMonitor, GetTransactionData, GetTransactionRequest, the
 * TransactionEventRepository and the "iap_transaction.pb" ByteStringDataSource, building a new
 * manager on every invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor
import kotlinx.coroutines.CoroutineScope

internal class TransactionEventManagerFactory(
    private val registry: ServicesRegistry,
) : () -> TransactionEventManager {
    /**
     * Only the scope and the data source carry non-empty names in their keys; every argument is
     * passed without a parameter name, so each must keep the constructor's positional order, and a
     * wrongly typed entry throws at its cast.
     */
    override fun invoke(): TransactionEventManager = TransactionEventManager(
        registry.resolveService(
            ServiceKey("transaction_scope", CoroutineScope::class)
        ) as CoroutineScope,
        registry.resolveService(ServiceKey("", StoreMonitor::class)) as StoreMonitor,
        registry.resolveService(ServiceKey("", GetTransactionData::class)) as GetTransactionData,
        registry.resolveService(ServiceKey("", GetTransactionRequest::class)) as GetTransactionRequest,
        registry.resolveService(ServiceKey("", TransactionEventRepository::class)) as TransactionEventRepository,
        registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)) as ByteStringDataSource,
    )
}
