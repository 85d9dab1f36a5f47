// Stand-in for the Unity Ads SDK: the SDK metrics sender.
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
