package com.alleria.onboarding.login.api

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Input model for the login coordinator.
 * Arg fromExternalSignup defaults to false
 */
@Parcelize
data class LoginCoordinatorInput(
    val fromExternalSignup: Boolean = false
) : ScreenInput
