// Stand-in for the Unity Ads SDK: the volume change source and its monitor.
package com.unity3d.services.core.device

class VolumeChange

data class VolumeChangeMonitor(val volumeChange: VolumeChange)
