/*
 * Holds current and previous balances and two display flags for a row.
 */
package app.wallet.ui3

import java.math.BigDecimal

data class WalletBalanceRowViewState(
  val currentBalance: BigDecimal,
  val previousBalance: BigDecimal,
  val shouldOffsetBalance: Boolean,
  val isBalanceNegativeFromDispute: Boolean,
)
