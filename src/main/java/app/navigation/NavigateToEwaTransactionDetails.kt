/*
 * Effect that asks for the EWA details screen for one transaction.
 */
package app.navigation

import com.alleria.models.api.ewa.EwaTransaction

data class NavigateToEwaTransactionDetails(
    val transaction: EwaTransaction,
) : CoordinatorEffect
