/*
 * Pairs an Int resource id with the immutable cash flow rows listed in cash flow mode.
 */
package app.wallet.ui3

import com.alleria.models.api.wallet.CashFlowRowItem
import kotlinx.collections.immutable.ImmutableList

data class WalletCashFlowRowsViewState(
    val ewaFeatureNameRes: Int,
    val cashFlowRowItems: ImmutableList<CashFlowRowItem>,
)
