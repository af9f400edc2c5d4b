/*
 * Carries the welcome input as a ConversationScreenCoordinator, compared by value.
 */
package app.onboarding.navigation

import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class NavigateToWelcome(val input: WelcomeInput) : ConversationScreenCoordinator
