/*
 * Supplies the Android application context by reading it from ClientProperties each time the
 * registry invokes this single shared object.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.properties.ClientProperties

@OptIn(InternalServicesApi::class)
internal object ApplicationContextFactory : () -> Context {
    override fun invoke(): Context = ClientProperties.getApplicationContext()
}
