/*
 * Lists the three results of the date-of-birth screen; only continuing carries a value.
 */
package com.alleria.onboarding.base.api.signup.dobentry

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface DobEntryOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data class ContinueClicked(val dateOfBirth: String) : DobEntryOutput

    @Parcelize
    data object BackClicked : DobEntryOutput

    @Parcelize
    data object CloseClicked : DobEntryOutput
}
