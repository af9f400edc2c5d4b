package statement

/**
 * Effect passing the screen output out.
 */
data class SendOutput(val output: StatementViewOutput) : StatementViewEffect
