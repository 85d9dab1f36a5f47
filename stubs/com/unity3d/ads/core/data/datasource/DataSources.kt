// Stand-in for the Unity Ads SDK: the data sources that its repositories read.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataStore
import unnamed.ByteStringStoreOuterClass.ByteStringStore

data class ByteStringDataSource(val dataStore: DataStore<ByteStringStore>)

class CacheDataSource

class DeveloperConsentDataSource

class DynamicDeviceInfoDataSource

class LegacyUserConsentDataSource

class MediationDataSource

class PrivacyDeviceInfoDataSource

class StaticDeviceInfoDataSource

class UniversalRequestDataSource
