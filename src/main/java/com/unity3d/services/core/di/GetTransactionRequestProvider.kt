/*
 * Returns GetTransactionRequest implemented by GetCommonTransactionRequest, which receives the
 * DeviceInfoRepository resolved from the registry, so callers see only the interface type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetTransactionRequest

internal class GetTransactionRequestProvider(
    private val registry: ServicesRegistry
) : () -> GetTransactionRequest {
    override fun invoke(): GetTransactionRequest = GetCommonTransactionRequest(
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
    )
}
