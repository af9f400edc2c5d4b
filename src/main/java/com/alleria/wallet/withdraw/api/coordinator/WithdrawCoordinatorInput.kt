/*
 * Parcelable input for the withdraw coordinator, carrying the card account, its balance, a flag
 * for the add-bank path and the available transfer type choices.
 */
package com.alleria.wallet.withdraw.api.coordinator

import app.coordinator.ScreenInput
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawCoordinatorInput(
    val cardAccount: CardAccount,
    val balance: BigDecimal,
    val forAddBank: Boolean,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes,
) : ScreenInput
