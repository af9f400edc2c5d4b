/*
 * The landing screen's two results, one per button, each a parcelable singleton object.
 */
package com.alleria.uberprocard.onboarding.impl.landing

import kotlinx.parcelize.Parcelize

sealed interface UpcLandingOutput : LandingState {
    @Parcelize
    data object SignUpClicked : UpcLandingOutput

    @Parcelize
    data object LogInClicked : UpcLandingOutput
}
