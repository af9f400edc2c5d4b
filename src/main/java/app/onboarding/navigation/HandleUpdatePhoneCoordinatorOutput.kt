/*
 * Wraps the nullable update phone coordinator output as a LoginPhoneAction, compared by value.
 */
package app.onboarding.navigation

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

data class HandleUpdatePhoneCoordinatorOutput(val output: UpdatePhoneCoordinatorOutput?) : LoginPhoneAction
