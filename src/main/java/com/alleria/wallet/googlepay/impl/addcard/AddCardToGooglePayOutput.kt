package com.alleria.wallet.googlepay.impl.addcard

import com.alleria.models.api.wallet.CardAccount
import kotlinx.parcelize.Parcelize

/**
 * How the add-card screen ends: Google Pay was left without adding the card, or it finished and
 * the account (as last loaded) is handed back.
 */
sealed interface AddCardToGooglePayOutput : AddCardToGooglePayUiState {
    @Parcelize
    data object Canceled : AddCardToGooglePayOutput

    @Parcelize
    data class Finished(val cardAccount: CardAccount?) : AddCardToGooglePayOutput
}
