package com.alleria.galvemex.impl.offerdetail

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/** Outputs of the offer detail screen. */
sealed interface GalveMexOfferDetailOutput : ViewStateParcelable {
    /** The back button or system back. */
    @Parcelize
    data object BackClicked : GalveMexOfferDetailOutput
}
