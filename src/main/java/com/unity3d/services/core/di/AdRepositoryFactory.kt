/*
 * Supplies an AndroidAdRepository as the AdRepository, constructing a new one without dependencies
 * on every invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository

internal object AdRepositoryFactory: () -> AdRepository {
    override fun invoke(): AdRepository = AndroidAdRepository()
}
