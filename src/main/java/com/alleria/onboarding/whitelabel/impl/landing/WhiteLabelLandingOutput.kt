/*
 * The two landing actions, as parcelable singletons that the landing fragment sends and the
 * coordinator activity forwards.
 */
package com.alleria.onboarding.whitelabel.impl.landing

import android.os.Parcelable
import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of [WhiteLabelLandingFragment].
 * **/
sealed interface WhiteLabelLandingOutput : ViewStateParcelable {
    @Parcelize
    data object SignUpClicked : WhiteLabelLandingOutput
    @Parcelize
    data object LogInClicked : WhiteLabelLandingOutput
}
