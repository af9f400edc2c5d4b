package app.ui.compose2

/**
 * Wraps a click output so it can travel as a PercentSelectionAction, and on as the effect that
 * the fragment turns into its output.
 */
data class SendOutput(val output: ComposeClickHandler) : PercentSelectionAction, ComposeActionHandler {
}
