package com.alleria.wallet.onboarding.api.accountstatus

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** What the account status screen hands back to its coordinator. */
sealed interface AccountStatusOutput : ViewStateParcelable {

    /**
     * Output that carries no data; a data object gives it readable equality and toString.
     */
    @Parcelize
    data object Close : AccountStatusOutput

    /**
     * Carries the status that was shown, so the caller can tell which screen continued.
     */
    @Parcelize
    data class Continue(
        val accountStatus: AccountStatusViewState
    ) : AccountStatusOutput
}
