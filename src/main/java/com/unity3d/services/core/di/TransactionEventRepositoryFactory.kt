/*
 * Supplies a new AndroidTransactionEventRepository as the TransactionEventRepository on every
 * call; as an object with no constructor arguments, it needs no registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

internal object TransactionEventRepositoryFactory: () -> TransactionEventRepository {
    override fun invoke(): TransactionEventRepository = AndroidTransactionEventRepository()
}
