/*
 * Builds an AndroidBoldExperimentHandler by resolving both of its dependencies from the registry
 * each time it is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler
import kotlinx.coroutines.CoroutineDispatcher

internal class BoldExperimentHandlerFactory(
    private val registry: ServicesRegistry
) : () -> BoldExperimentHandler {
    /**
     * Arguments are resolved in constructor order: first the ByteStringDataSource registered under
     * "gateway_cache.pb", then the "io_dispatcher" CoroutineDispatcher; a registration of another
     * type fails at the cast.
     */
    override fun invoke(): BoldExperimentHandler = AndroidBoldExperimentHandler(
        registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class))
                as ByteStringDataSource,
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class))
                as CoroutineDispatcher,
    )
}
