package app.ui.compose2

/** What the percent selection screen reports to its view model. */
interface PercentSelectionAction
