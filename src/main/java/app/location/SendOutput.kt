package app.location

/**
 * Effect that wraps a CardConfirmationState to pass on as output.
 */
data class SendOutput(val output: CardConfirmationState) : LocationEffect
