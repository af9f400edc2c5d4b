package com.alleria.wallet.savings.impl.landing

/**
 * Sent by the savings transaction list when the row two before the last one shows, while more
 * transactions can be loaded: the view model loads the next page.
 */
data object LoadMoreTransactions
