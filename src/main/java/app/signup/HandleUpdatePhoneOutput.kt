package app.signup

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

/**
 * Sign-up action that carries a possibly null phone-update coordinator output.
 */
data class HandleUpdatePhoneOutput(val output: UpdatePhoneCoordinatorOutput?) : SignUpAction
