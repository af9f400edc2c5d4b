package savings.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessInput

/** Shows the confetti success screen with [input] after a contribution or a cash out. */
data class ConfettiEffect(val input: ConfettiSuccessInput) : ActionState2, SavingsEvent
