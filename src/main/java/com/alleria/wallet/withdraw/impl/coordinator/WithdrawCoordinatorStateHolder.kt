/*
 * A Parcelable snapshot of the withdraw flow: balance, card and transfer options, bank
 * connections, the selected account, the amount and the fee. The nullable fields (card info,
 * connections, selected account) may be absent, and code reading them must handle null.
 */
package com.alleria.wallet.withdraw.impl.coordinator

import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import app.coordinator.StateHolder
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawCoordinatorStateHolder(
    val cardTransferType: TransferType,
    val balance: BigDecimal,
    val cardInfo: TabaPayCardInfo.CardExist?,
    val transferTypes: TransferTypes,
    val cardAccount: CardAccount,
    val achPlaidConnections: List<PlaidConnection>?,
    val selectedPlaidAccount: PlaidAccount?,
    val transferAmount: Int,
    val fee: Int,
): StateHolder
