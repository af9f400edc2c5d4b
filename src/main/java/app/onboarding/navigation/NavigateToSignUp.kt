/*
 * Carries the sign-up URL string as a ConversationScreenCoordinator, compared by value.
 */
package app.onboarding.navigation

data class NavigateToSignUp(val signUpUrl: String) : ConversationScreenCoordinator
