// Stand-in for the Unity Ads SDK: ClientProperties, the holder of the application context.
package com.unity3d.services.core.properties

import android.content.Context

object ClientProperties {
    private var context: Context? = null

    @JvmStatic
    fun getApplicationContext(): Context = checkNotNull(context) { "ClientProperties has no application context" }

    @JvmStatic
    fun setApplicationContext(applicationContext: Context) {
        context = applicationContext
    }
}
