/*
 * Events sent when the back, primary or close button is pressed, each carrying the input's key so
 * the receiver can tell screens apart.
 */
package com.alleria.generic.api

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

sealed class GenericSimpleOutput : ViewStateParcelable {
    @Parcelize
    data class BackButtonClicked(val key: String) : GenericSimpleOutput()
    @Parcelize
    data class PrimaryButtonClicked(val key: String) : GenericSimpleOutput()
    @Parcelize
    data class CloseButtonClicked(val key: String) : GenericSimpleOutput()
}
