/*
 * Immutable state of the phone code screen; the view model replaces it by copy, and the
 * composables only read it.
 */
package app.reflection.bridge

import androidx.annotation.StringRes
import app.coordinator.ViewState

data class PhoneCodeEntryViewState(
  val showClose: Boolean,
  val phoneNumber: String,
  @StringRes val titleRes: Int,
  val showGetHelp: Boolean,
  @StringRes val sheetTitleRes: Int,
  val showSheetSignUpRow: Boolean,
  val showSheetTroubleshootingRow: Boolean,
  val isResendTimeout: Boolean,
  val showBottomSheet: Boolean
) : ViewState
