// Stand-in for the Unity Ads SDK: the client for its gateway.
package com.unity3d.ads.gatewayclient

class GatewayClient
