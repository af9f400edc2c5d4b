/*
 * Navigation event that shows an error dialog and, by default, neither navigates to welcome nor
 * carries a WelcomeInput.
 */
package app.weltafen.coordinator

import app.messaging.DialogContent
import com.alleria.onboarding.base.api.welcome.WelcomeInput

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val navigateToWelcome: Boolean = false,
    val input: WelcomeInput? = null
) : SignUpNavigationEvent
