/*
 * Parcelable coordinator state that holds the business bins, empty by default, and the parsed card
 * form data, null until set.
 */
package com.alleria.wallet.card.impl.addupdatecard.coordinator

import com.alleria.wallet.card.impl.addupdatecard.CardFormData
import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddUpdateCardCoordinatorStateHolder(
    val businessBins: List<String> = emptyList(),
    val parsedFormData: CardFormData? = null,
) : StateHolder
