package com.alleria.wallet.valsavex.impl.transfer.agreement

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// Keeps the nested output class's binary name, so parcelled instances resolve by class name.
@Parcelize
data object `ValsaVexTransferAgreementOutput$BackClicked` :
  ValsaVexTransferAgreementState,
  Parcelable {
  /**
   * Logs show BackClicked rather than the full backticked object name.
   */
  override fun toString(): String = "BackClicked"
}
