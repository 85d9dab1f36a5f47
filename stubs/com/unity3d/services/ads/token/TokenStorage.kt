// Stand-in for the Unity Ads SDK: the token storage and its asynchronous wrapper.
package com.unity3d.services.ads.token

import com.unity3d.services.core.request.metrics.SDKMetricsSender

class TokenStorage

data class AsyncTokenStorage(val tokenStorage: TokenStorage, val sdkMetricsSender: SDKMetricsSender)
