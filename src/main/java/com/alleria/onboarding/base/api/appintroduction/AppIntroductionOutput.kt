/*
 * Defines the two results the app introduction screen can report, back or continue, as parcelable
 * singletons compared by type.
 */
package com.alleria.onboarding.base.api.appintroduction

import app.coordinator.ViewStateParcelable
import kotlinx.parcelize.Parcelize

/**
 * Output of the app introduction screen.
 */
sealed interface AppIntroductionOutput : ViewStateParcelable {
    @Parcelize
    data object BackClicked : AppIntroductionOutput

    @Parcelize
    data object ContinueClicked : AppIntroductionOutput
}
