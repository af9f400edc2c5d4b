package com.alleria.wallet.managefunds.api.accountnumbers

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** What the account numbers screen hands back to its caller. */
sealed interface AccountNumbersOutput : ViewStateParcelable {

    /** The screen was closed (close button or system back). */
    @Parcelize
    data object CloseClicked : AccountNumbersOutput
}
