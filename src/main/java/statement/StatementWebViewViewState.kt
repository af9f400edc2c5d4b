/*
 * Screen state read by the composables: the label date, nullable HTML, and loading and sheet
 * flags.
 */
package statement

import app.coordinator.ViewState

data class StatementWebViewViewState(
    val date: String,
    val html: String?,
    val isDownloadVisible: Boolean,
    val isLoading: Boolean,
    val isBusiness: Boolean,
    val showBottomSheet: Boolean,
) : ViewState
