package com.alleria.wallet.managefunds.api.otcwithdrawal

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** What the over-the-counter withdrawal screen hands back to its caller. */
sealed interface OtcWithdrawalOutput : ViewStateParcelable {

    /**
     * No payload; a data object, so any restored instance compares equal.
     */
    @Parcelize
    data object CloseClicked : OtcWithdrawalOutput

    /**
     * url is any String; nothing here checks its format or emptiness.
     */
    @Parcelize
    data class LaunchOtcWithdrawalLearnMoreUrl(val url: String) : OtcWithdrawalOutput
}
