/*
 * Combines the static, dynamic and privacy device-info data sources with the SessionRepository
 * into an AndroidDeviceInfoRepository, resolving all four from the registry each time the factory
 * is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

internal class DeviceInfoRepositoryFactory(
    private val registry: ServicesRegistry,
) : () -> DeviceInfoRepository {
    /**
     * The SessionRepository must be resolvable whenever device info is built; each cast throws if
     * the registry returns another type, and the arguments must keep the constructor's parameter
     * order.
     */
    override fun invoke(): DeviceInfoRepository = AndroidDeviceInfoRepository(
        registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)) as StaticDeviceInfoDataSource,
        registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)) as DynamicDeviceInfoDataSource,
        registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)) as PrivacyDeviceInfoDataSource,
        registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
    )
}
