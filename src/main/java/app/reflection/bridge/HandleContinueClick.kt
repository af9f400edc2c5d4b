/*
 * Action carrying the entered verification code, sent when Continue is tapped.
 */
package app.reflection.bridge

data class HandleContinueClick(
  val code: String
) : OnboardingAction
