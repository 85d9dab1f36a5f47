/*
 * Delegates to the module's sdkMetrics() and returns whatever SDKMetricsSender it supplies, with
 * no registry lookup.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class SdkMetricsSenderFactory(
    private val module: UnityAdsModule
) : () -> SDKMetricsSender {
    override fun invoke(): SDKMetricsSender = module.sdkMetrics()
}
