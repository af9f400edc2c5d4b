/*
 * Parcelable screen arguments: resource IDs for the title, the optional descriptions and the
 * button text, plus businessBins.
 */
package com.alleria.wallet.card.impl.addupdatecard.entry

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardEntryInput(
    val toolbarTitleResId: Int,
    val descResId: Int?,
    val secondaryDescResId: Int?,
    val buttonTextResId: Int?,
    val businessBins: List<String>
) : ScreenInput
