package com.alleria.transactiondetails.impl.details

import com.alleria.wallet.card.impl.cardcontrols.AddToGooglePayClick
import com.alleria.wallet.card.impl.cardcontrols.ViewCardInWalletClick

/**
 * Click callback that sends one fixed card-controls intent to [handler], chosen by [kind]
 * (app/ui2 CardStatusSection): 3 the "Add to Google Pay" button, 4 the Google Wallet row. The
 * merged class's other kinds are built by no file (ActionCardRouter is another design of the same
 * numbering: its 3 and 4 name card-controls events that are in no file).
 */
class DetailsActionLambda(private val handler: (Any?) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> handler(AddToGooglePayClick)
            4 -> handler(ViewCardInWalletClick)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
