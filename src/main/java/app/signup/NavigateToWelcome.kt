/*
 * Immutable NavigationEvent that carries the required WelcomeInput.
 */
package app.signup

import com.alleria.onboarding.base.api.welcome.WelcomeInput

internal data class NavigateToWelcome(
    val input: WelcomeInput,
) : NavigationEvent
