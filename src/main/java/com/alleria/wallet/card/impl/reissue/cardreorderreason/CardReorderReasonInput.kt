package com.alleria.wallet.card.impl.reissue.cardreorderreason

import coordinator.FragmentInput
import kotlinx.parcelize.Parcelize

/**
 * showBack only decides whether the dialog offers an on-screen back action.
 */
@Parcelize
internal data class CardReorderReasonInput(
    val showBack: Boolean
): FragmentInput
