package com.alleria.wallet.directdeposit.impl.percentselection

import kotlinx.parcelize.Parcelize
import app.ui.compose2.ComposeClickHandler

sealed class PercentSelectionOutput {
    @Parcelize
    data object CloseClicked: ComposeClickHandler

    @Parcelize
    data object BackClicked: ComposeClickHandler

    @Parcelize
    data object EnterSpecificAmountClicked: ComposeClickHandler

    /**
     * Finish carries the chosen percent; the other outputs carry no data.
     */
    @Parcelize
    data class Finish(
        val selectedPercent: Int
    ): ComposeClickHandler
}
