/*
 * Carries what the confirmation screen opens with: the card's last four digits, the amount in
 * cents and an optional pending transfer, parcelable for passing between screens.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import android.os.Parcelable
import com.alleria.models.api.valsavex.EbtTransferRequestData
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexTransferConfirmationInput(
  val cardLastFour: String,
  val amountInCents: Int,
  val pendingTransfer: EbtTransferRequestData?,
) : ScreenInput,
  Parcelable
