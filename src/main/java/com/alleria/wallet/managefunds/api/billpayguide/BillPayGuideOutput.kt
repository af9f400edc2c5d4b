package com.alleria.wallet.managefunds.api.billpayguide

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** What the bill pay guide hands back to its caller. */
sealed interface BillPayGuideOutput : ViewStateParcelable {

    /**
     * A single instance; data object gives it equals and a readable toString.
     */
    @Parcelize
    data object CloseClicked : BillPayGuideOutput
}
