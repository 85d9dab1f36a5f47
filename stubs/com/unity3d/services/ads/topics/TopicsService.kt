// Stand-in for the Unity Ads SDK: the topics service.
package com.unity3d.services.ads.topics

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

data class TopicsService(val context: Context, val dispatchers: ISDKDispatchers)
