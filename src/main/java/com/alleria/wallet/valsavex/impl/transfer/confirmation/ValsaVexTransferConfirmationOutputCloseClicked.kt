package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Keeps the nested output class's binary name, so parcelled instances resolve by class name.
@Parcelize
data object `ValsaVexTransferConfirmationOutput$CloseClicked` :
  Parcelable,
  ValsaVexTransferConfirmationUiState {
  /**
   * Logs show CloseClicked rather than the full backticked object name.
   */
  override fun toString(): String = "CloseClicked"
}
