/*
 * A stateless singleton provider that returns a new DeveloperConsentFlattenerRulesUseCase on every
 * call, exposed only as FlattenerRulesUseCase.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

internal object DeveloperFlattenerRulesUseCaseProvider : () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase = DeveloperConsentFlattenerRulesUseCase()
}
