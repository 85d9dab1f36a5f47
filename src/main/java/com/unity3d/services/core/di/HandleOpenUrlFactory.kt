/*
 * Creates an AndroidHandleOpenUrl bound to the Android Context resolved from the registry,
 * building a new handler each time it is invoked.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

internal class HandleOpenUrlFactory(
    private val registry: ServicesRegistry
) : () -> HandleOpenUrl {
    override fun invoke(): HandleOpenUrl = AndroidHandleOpenUrl(
        registry.resolveService(
            ServiceKey("", Context::class)
        ) as Context
    )
}
