// Stand-in for the Unity Ads SDK: the configuration reader.
package com.unity3d.services.core.configuration

class ConfigurationReader
