// Stand-in for the Unity Ads SDK: a JSON storage (public or private).
package com.unity3d.services.core.misc

data class JsonStorage(val name: String)
