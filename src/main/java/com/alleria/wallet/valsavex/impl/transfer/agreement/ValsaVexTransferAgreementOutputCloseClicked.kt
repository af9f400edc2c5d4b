package com.alleria.wallet.valsavex.impl.transfer.agreement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Keeps the nested output class's binary name, so parcelled instances resolve by class name.
@Parcelize
data object `ValsaVexTransferAgreementOutput$CloseClicked` :
  ValsaVexTransferAgreementState,
  Parcelable {
  /**
   * Logs show CloseClicked rather than the full backticked object name.
   */
  override fun toString(): String = "CloseClicked"
}
