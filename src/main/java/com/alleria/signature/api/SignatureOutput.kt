/*
 * Parcelable results the signature screen reports: accepted, or back pressed.
 */
package com.alleria.signature.api

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed interface SignatureOutput : ViewStateParcelable {

    @Parcelize
    data object Accepted : SignatureOutput

    @Parcelize
    data object BackClicked : SignatureOutput
}
