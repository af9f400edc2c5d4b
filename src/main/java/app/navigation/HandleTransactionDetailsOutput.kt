/*
 * Wraps an optional details-view event as a confirmation effect.
 */
package app.navigation

import com.alleria.transactiondetails.impl.details.DetailsViewEvent

internal data class HandleTransactionDetailsOutput(
    val output: DetailsViewEvent?
) : ConfirmationEffect
