/*
 * Lists what the percent selection screen can report: three parameterless clicks as singleton
 * objects and a Finish carrying the chosen percent, all Parcelable.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import kotlinx.parcelize.Parcelize
import app.ui.compose2.ComposeClickHandler

sealed interface PercentSelectionOutput : ComposeClickHandler {
    @Parcelize
    data object CloseClicked: PercentSelectionOutput

    @Parcelize
    data object BackClicked: PercentSelectionOutput

    @Parcelize
    data object EnterSpecificAmountClicked: PercentSelectionOutput

    /**
     * Finish is the only output with data, and its percent is non-null.
     */
    @Parcelize
    data class Finish(
        val selectedPercent: Int
    ): PercentSelectionOutput
}
