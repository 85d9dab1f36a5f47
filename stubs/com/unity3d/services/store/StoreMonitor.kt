// Stand-in for the Unity Ads SDK: the store (billing) monitor.
package com.unity3d.services.store

class StoreMonitor
