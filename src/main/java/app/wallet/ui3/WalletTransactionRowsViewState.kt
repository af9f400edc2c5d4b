package app.wallet.ui3

import com.alleria.models.api.wallet.TransactionRowItem
import kotlinx.collections.immutable.ImmutableList

/**
 * The row items and the loading flag are kept together, so one state can show loading while it
 * still holds rows.
 */
public data class WalletTransactionRowsViewState(
  public val transactionRowItems: ImmutableList<TransactionRowItem>,
  public val isTransactionsLoading: Boolean,
) {
  /** The rows, under the name the wallet list reads. */
  public val transactions: ImmutableList<TransactionRowItem> get() = transactionRowItems

  /** Whether more rows are loading (the list then shows its loading row). */
  public val isLoadingMore: Boolean get() = isTransactionsLoading
}
