/*
 * Carries the map cluster item that was tapped, as a ConfirmedTotal.
 */
package app.map

import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem

data class HandleClusterItemClick(
    val clusterItem: CashDepositClusterItem
) : ConfirmedTotal
