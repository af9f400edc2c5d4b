package app.wallet.onboarding2

import com.alleria.onboarding.base.api.signup.paycardrequirements.PaycardRequirementsOutput as ActionEvent

/**
 * This handles the output from the paycard requirements screen.
 *
 * @param output The [ActionEvent] that is passed from paycard requirements.
 */
internal data class HandlePaycardRequirementsOutput(val output: ActionEvent?) : HandledOutput
