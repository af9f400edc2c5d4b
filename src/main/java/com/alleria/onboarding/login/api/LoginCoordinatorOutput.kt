package com.alleria.onboarding.login.api

import kotlinx.parcelize.Parcelize
import app.services.ServiceMarker

/**
 * Outputs this coordinator can finish with; forwarding to sign-up is the only one.
 */
sealed interface LoginCoordinatorOutput : ServiceMarker {
    /**
     * Event that forwards the flow to sign up
     */
    @Parcelize
    data object NavigateToSignUp : LoginCoordinatorOutput
}
