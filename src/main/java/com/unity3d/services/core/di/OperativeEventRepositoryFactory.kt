/*
 * Returns a new OperativeEventRepository on each call; it takes no dependencies, so it needs no
 * registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

internal object OperativeEventRepositoryFactory: () -> OperativeEventRepository {
    override fun invoke(): OperativeEventRepository = OperativeEventRepository()
}
