/*
 * Results the SSN entry screen reports through sendOutput. The four cases are back, close, an
 * already active account, and continuing with the reservation plus the SSN's last four digits.
 * Every case is @Parcelize.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import com.alleria.models.api.wallet.AccountReservation
import kotlinx.parcelize.Parcelize

internal sealed interface SsnEntryOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : SsnEntryOutput

    @Parcelize
    data object CloseClicked : SsnEntryOutput

    @Parcelize
    data object NavigateToAccountAlreadyActive : SsnEntryOutput

    @Parcelize
    data class Continue(
        val accountReservation: AccountReservation,
        val ssnLastFour: String
    ) : SsnEntryOutput
}
