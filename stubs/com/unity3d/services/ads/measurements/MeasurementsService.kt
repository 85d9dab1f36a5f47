// Stand-in for the Unity Ads SDK: the measurements service.
package com.unity3d.services.ads.measurements

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers

data class MeasurementsService(val context: Context, val dispatchers: ISDKDispatchers)
