package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

// Keeps the nested output class's binary name, so parcelled instances resolve by class name.
@Parcelize
data class `ValsaVexTransferConfirmationOutput$Continue`(
  val ebtTransferRequestData: EbtTransferRequestData,
) : ValsaVexTransferConfirmationUiState,
  Parcelable {
  /**
   * Prints the request data through its own toString, unlike the object outputs, which print only
   * a name.
   */
  override fun toString(): String = "Continue(ebtTransferRequestData=$ebtTransferRequestData)"
}
