/*
 * Effect that asks for the transaction details screen for one wallet transaction.
 */
package app.navigation

import com.alleria.models.api.wallet.Transaction

data class NavigateToTransactionDetails(
    val transaction: Transaction,
) : CoordinatorEffect
