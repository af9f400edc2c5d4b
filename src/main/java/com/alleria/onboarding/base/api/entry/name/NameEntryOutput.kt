/*
 * Results the name screen reports: ContinueClicked with both names, or BackClicked. Each case is
 * Parcelable so it can be put in a Bundle.
 */
package com.alleria.onboarding.base.api.entry.name

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface NameEntryOutput : ViewStateParcelable {
    @Parcelize
    data class ContinueClicked(
        val firstName: String,
        val lastName: String
    ) : NameEntryOutput, Parcelable

    @Parcelize
    data object BackClicked : NameEntryOutput, Parcelable
}
