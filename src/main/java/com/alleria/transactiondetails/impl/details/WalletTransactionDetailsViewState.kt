/*
 * Holds everything the wallet transaction details screen renders as one immutable value; the view
 * model first builds it with placeholder map and adjustment fields and loading on, then emits
 * copies carrying the loaded results.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.models.api.wallet.Transaction
import com.google.android.gms.maps.model.LatLng
import app.coordinator.ViewState
import status.StatusType

data class WalletTransactionDetailsViewState(
    val formattedAmount: String,
    val description: String,
    val formattedType: String,
    val timestamp: String,
    val postedTimestamp: String?,
    val transaction: Transaction,
    val tagType: TransactionCategory?,
    val rewardStatus: StatusType?,
    val rewardAmount: String?,
    val disbursementAdjustments: DisbursementAdjustmentsValues?,
    val paymentType: PaymentType,
    val loadMap: Boolean,
    val showMapViewUnavailable: Boolean,
    val merchantLatLng: LatLng,
    val isDarkModeEnabled: Boolean,
    val isLoading: Boolean,
) : ViewState
