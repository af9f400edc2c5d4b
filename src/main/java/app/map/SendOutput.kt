package app.map

import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput as AccountTypeState

/**
 * Wraps one output of the cash deposit map screen (files name its type AccountTypeState), and
 * equality is by that value.
 */
data class SendOutput(val output: AccountTypeState) : DefaultUiState
