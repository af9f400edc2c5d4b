package app.map2

/**
 * Confirmation state that wraps a DefaultUiState as its output.
 */
data class SendOutput(
    val output: DefaultUiState
) : ConfirmationState
