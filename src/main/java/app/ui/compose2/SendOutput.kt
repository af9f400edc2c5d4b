package app.ui.compose2

/**
 * Wraps a click output so it can travel as a PercentSelectionAction.
 */
data class SendOutput(val output: ComposeClickHandler) : PercentSelectionAction {
}
