/*
 * Holds the coordinator's saved state as one immutable, parcelable snapshot: flags for the current
 * step, plus nullable card, account, amount, token and transfer data that are null until set.
 * Changes are made by copying it with new values.
 */
package com.alleria.wallet.valsavex.impl.coordinator

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel, so each type used here must itself be
 * parcelable; null values are restored as null.
 */
@Parcelize
data class ValsaVexCoordinatorStateHolder(
  val isAddCardFlow: Boolean,
  val connectedCard: ValsaVexCard?,
  val ebtCardAccount: EbtCardAccount?,
  val selectedTransferAmountInCents: Int?,
  val hasPendingTransfer: Boolean,
  val isLandingShowing: Boolean,
  val hasSeenTour: Boolean,
  val isCheckingBalanceForTour: Boolean,
  val sessionToken: String?,
  val ebtTransferRequestData: EbtTransferRequestData?
) : StateHolder
