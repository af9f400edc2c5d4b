/*
 * Parcelable state for the confirmation screen, with the same fields as WithdrawConfirmationInput.
 * As in the input, the Plaid account and the card may each be null.
 */
package com.alleria.wallet.withdraw.impl.confirmation

import app.coordinator.StateHolder
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawConfirmationStateHolder(
    val transferFee: Int,
    val transferAmount: Int,
    val selectedPlaidAccount: PlaidAccount?,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes,
    val cardInfo: TabaPayCardInfo.CardExist?,
) : StateHolder
