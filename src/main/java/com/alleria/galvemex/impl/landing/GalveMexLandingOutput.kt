/*
 * Lists the results the landing screen hands its caller: back, help or how-it-works presses, or a
 * chosen offer carried along. Each variant is @Parcelize, so it can be kept as parcelable state.
 */
package com.alleria.galvemex.impl.landing

import app.coordinator.ViewStateParcelable
import android.os.Parcelable
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

sealed interface GalveMexLandingOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : GalveMexLandingOutput

    @Parcelize
    data object HelpClicked : GalveMexLandingOutput

    @Parcelize
    data object HowItWorksClicked : GalveMexLandingOutput

    @Parcelize
    data class OfferClicked(
        val offer: GalveMexOffer
    ) : GalveMexLandingOutput
}
