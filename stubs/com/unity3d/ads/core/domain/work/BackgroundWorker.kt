// Stand-in for the Unity Ads SDK: the background worker, built on the application context.
package com.unity3d.ads.core.domain.work

import android.content.Context

data class BackgroundWorker(val applicationContext: Context)
