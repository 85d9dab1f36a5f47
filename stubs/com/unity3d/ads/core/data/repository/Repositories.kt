// Stand-in for the Unity Ads SDK: its repositories and their Android implementations.
package com.unity3d.ads.core.data.repository

import android.content.Context
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.utils.CoroutineTimer
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The repository interfaces here declare no methods, so nothing can call through them; the SDK's
 * repositories declare their operations.
 */
interface AdRepository
class AndroidAdRepository : AdRepository

interface CacheRepository
data class AndroidCacheRepository(
    val ioDispatcher: CoroutineDispatcher,
    val localCacheDataSource: CacheDataSource,
    val remoteCacheDataSource: CacheDataSource,
    val context: Context,
) : CacheRepository

interface CampaignRepository
data class AndroidCampaignRepository(val getSharedDataTimestamps: GetSharedDataTimestamps) : CampaignRepository

interface DeveloperConsentRepository
data class AndroidDeveloperConsentRepository(val developerConsentDataSource: DeveloperConsentDataSource) :
    DeveloperConsentRepository

interface DeviceInfoRepository
data class AndroidDeviceInfoRepository(
    val staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
    val dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
    val privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource,
    val sessionRepository: SessionRepository,
) : DeviceInfoRepository

interface DiagnosticEventRepository
data class AndroidDiagnosticEventRepository(val timer: CoroutineTimer) : DiagnosticEventRepository

interface LegacyUserConsentRepository
data class AndroidLegacyUserConsentRepository(val legacyUserConsentDataSource: LegacyUserConsentDataSource) :
    LegacyUserConsentRepository

interface MediationRepository
data class AndroidMediationRepository(val mediationDataSource: MediationDataSource) : MediationRepository

interface OpenMeasurementRepository
data class AndroidOpenMeasurementRepository(val mainDispatcher: CoroutineDispatcher, val omidManager: OmidManager) :
    OpenMeasurementRepository

class OperativeEventRepository

interface SessionRepository
/**
 * Like the other implementations here, it only holds its constructor arguments and has no methods
 * of its own.
 */
data class AndroidSessionRepository(
    val gatewayCacheDataStore: ByteStringDataSource,
    val privacyDataStore: ByteStringDataSource,
    val privacyFsmDataStore: ByteStringDataSource,
    val nativeConfigurationDataStore: ByteStringDataSource,
    val defaultNativeConfiguration: NativeConfiguration,
    val ioDispatcher: CoroutineDispatcher,
    val sendDiagnosticEvent: SendDiagnosticEvent,
) : SessionRepository

interface TransactionEventRepository
class AndroidTransactionEventRepository : TransactionEventRepository
