/*
 * Carries the PersonaFlowType that the persona screen receives as its input.
 */
package com.alleria.onboarding.base.api.persona

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class PersonaInput(
    val flowType: PersonaFlowType
) : ScreenInput
