/*
 * Login action carrying the update-phone flow's output, which may be null.
 */
package app.login

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

data class HandleUpdatePhoneCoordinatorOutput(val output: UpdatePhoneCoordinatorOutput?) : LoginCoordinatorAction
