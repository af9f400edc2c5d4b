/*
 * Contract event to open the confetti success screen with this input.
 */
package app.cardactivation

import com.alleria.confettisuccess.api.ConfettiSuccessInput

internal data class NavigateToConfettiSuccess(
  val input: ConfettiSuccessInput,
) : CardActivationContract
