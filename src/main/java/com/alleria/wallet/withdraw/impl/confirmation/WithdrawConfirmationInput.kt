/*
 * Parcelable arguments for the confirmation screen. They hold the fee and the amount as Ints, an
 * optional Plaid account, an optional existing card and the transfer type choices.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import app.coordinator.ScreenInput
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawConfirmationInput(
    val transferFee: Int,
    val transferAmount: Int,
    val selectedPlaidAccount: PlaidAccount?,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes,
    val cardInfo: TabaPayCardInfo.CardExist?,
) : ScreenInput
