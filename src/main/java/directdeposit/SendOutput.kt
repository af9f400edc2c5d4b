package directdeposit

/**
 * Wraps a DefaultUiState so it travels as a LazyStringValue.
 */
data class SendOutput(
    val output: DefaultUiState
) : LazyStringValue
