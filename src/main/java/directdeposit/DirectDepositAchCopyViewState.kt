/*
 * Holds the immutable screen state; setting content through withContentValues always clears the
 * loading flag.
 */
package directdeposit

import app.coordinator.ViewState

data class DirectDepositAchCopyViewState(
  val isLoading: Boolean,
  val showBackButton: Boolean,
  val contentValues: AchCopyContentValues?
) : ViewState {

  fun withContentValues(contentValues: AchCopyContentValues): DirectDepositAchCopyViewState {
    return copy(isLoading = false, contentValues = contentValues)
  }
}
