/*
 * Parcelable input telling the reorder reason screen whether to offer a back action.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class CardReorderReasonInput(
    val showBack: Boolean
): ScreenInput
