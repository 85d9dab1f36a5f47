/*
 * Produces an AndroidExecuteAdViewerRequest from the "io_dispatcher" CoroutineDispatcher and the
 * registry's HttpClient, constructing a new instance per invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient
import kotlinx.coroutines.CoroutineDispatcher

internal class ExecuteAdViewerRequestFactory(
    private val registry: ServicesRegistry
) : () -> ExecuteAdViewerRequest {
    /**
     * The dispatcher comes first and the client second, matching the constructor's positional
     * parameters; either cast throws if the registry holds another type.
     */
    override fun invoke(): ExecuteAdViewerRequest = AndroidExecuteAdViewerRequest(
        registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient,
    )
}
