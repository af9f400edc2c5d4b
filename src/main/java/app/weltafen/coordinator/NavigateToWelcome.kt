/*
 * Navigation event to the welcome screen that carries its WelcomeInput.
 */
package app.weltafen.coordinator

import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class NavigateToWelcome(val input: WelcomeInput) : SignUpNavigationEvent
