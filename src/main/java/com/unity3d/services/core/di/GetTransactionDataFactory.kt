/*
 * Supplies the Android implementation of GetTransactionData and hands it the registry's
 * GetByteStringId helper; callers see only the GetTransactionData interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

@OptIn(InternalServicesApi::class)
internal class GetTransactionDataFactory(private val registry: ServicesRegistry) : () -> GetTransactionData {
    override fun invoke(): GetTransactionData = GetAndroidTransactionData(registry.resolveService(ServiceKey("", GetByteStringId::class)))
}
