package app.wallet.ui3

import no.ItemList

/**
 * The row items and the loading flag are kept together, so one state can show loading while it
 * still holds rows.
 */
public data class WalletTransactionRowsViewState(
  public val transactionRowItems: ItemList,
  public val isTransactionsLoading: Boolean,
)
