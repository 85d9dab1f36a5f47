/*
 * Assembles an AndroidCacheRepository from four registry entries each time it is invoked, passing
 * them by position.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class CacheRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> CacheRepository {
    /**
     * The "local" and "remote" CacheDataSource entries share a type, so swapping their keys would
     * still compile but hand the repository the wrong sources; the order must follow the
     * constructor.
     */
    override fun invoke(): CacheRepository = AndroidCacheRepository(
        registry.resolveService(
            ServiceKey("io_dispatcher", CoroutineDispatcher::class)
        ) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("local", CacheDataSource::class)) as CacheDataSource,
        registry.resolveService(ServiceKey("remote", CacheDataSource::class)) as CacheDataSource,
        registry.resolveService(ServiceKey("", Context::class)) as Context
    )
}
