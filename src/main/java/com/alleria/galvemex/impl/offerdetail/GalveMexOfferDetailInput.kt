package com.alleria.galvemex.impl.offerdetail

import app.coordinator.ScreenInput
import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

/** The offer whose detail screen is shown; only these two categories have one. */
sealed interface GalveMexOfferDetailInput : ScreenInput {
    val offer: GalveMexOffer

    @Parcelize
    data class PersonalLoans(override val offer: GalveMexOffer) : GalveMexOfferDetailInput

    @Parcelize
    data class SavingsAccounts(override val offer: GalveMexOffer) : GalveMexOfferDetailInput
}
