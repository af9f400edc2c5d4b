package statement

/**
 * Effect passing a CardConfirmationState out as output.
 */
data class SendOutput(val output: CardConfirmationState) : ComposerScope
