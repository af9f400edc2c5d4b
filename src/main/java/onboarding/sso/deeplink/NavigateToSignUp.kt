/*
 * Effect that carries sign-up coordinator input so the screen can navigate.
 */
package onboarding.sso.deeplink

import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput

public data class NavigateToSignUp(val input: SignUpCoordinatorInput) : DialogEffect
