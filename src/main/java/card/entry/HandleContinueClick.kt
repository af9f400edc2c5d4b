/*
 * Action carrying the submitted payment card form entries for the continue step.
 */
package card.entry

import com.alleria.wallet.card.impl.addupdatecard.PaymentCardFormEntry

data class HandleContinueClick(
    val formEntries: List<PaymentCardFormEntry>,
) : CardEntryAction
