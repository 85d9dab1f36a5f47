package com.unity3d.services.core.di

/**
 * Marks the SDK's internal service API; users opt in with @OptIn(InternalServicesApi::class).
 */
@RequiresOptIn
annotation class InternalServicesApi
