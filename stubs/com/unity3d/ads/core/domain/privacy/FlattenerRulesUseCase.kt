// Stand-in for the Unity Ads SDK: the consent flattener rule sets (developer and legacy).
package com.unity3d.ads.core.domain.privacy

interface FlattenerRulesUseCase

class DeveloperConsentFlattenerRulesUseCase : FlattenerRulesUseCase

class LegacyUserConsentFlattenerRulesUseCase : FlattenerRulesUseCase
