package dobentryflow

import app.coordinator.ViewState

/**
 * What the date-of-birth screen shows: the typed digits (MMDDYYYY), whether the close button is
 * shown, and whether the digits form a whole date so that Continue is enabled.
 */
data class DobEntryViewState(
    val digits: String,
    val showClose: Boolean,
    val isContinueEnabled: Boolean,
) : ViewState
