/*
 * Lists the three results of the paycard requirements screen; all are data objects, so none
 * carries data and each is a singleton.
 */
package com.alleria.onboarding.base.api.signup.paycardrequirements

import app.coordinator.ViewStateParcelable

import kotlinx.parcelize.Parcelize

sealed interface PaycardRequirementsOutput : ViewStateParcelable {
    @Parcelize
    data object ContinueClicked : PaycardRequirementsOutput

    @Parcelize
    data object BackClicked : PaycardRequirementsOutput

    @Parcelize
    data object CloseClicked : PaycardRequirementsOutput
}
