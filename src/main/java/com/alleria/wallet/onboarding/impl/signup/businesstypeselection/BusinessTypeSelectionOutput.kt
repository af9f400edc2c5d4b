/*
 * Results this screen can send: a back press, or continue carrying the chosen BusinessStructure,
 * both parcelable through Parcelize.
 */
package com.alleria.wallet.onboarding.impl.signup.businesstypeselection

import account.model.BusinessStructure
import kotlinx.parcelize.Parcelize

sealed interface BusinessTypeSelectionOutput : app.coordinator.ViewStateParcelable {
    @Parcelize
    data object BackClicked : BusinessTypeSelectionOutput

    @Parcelize
    data class ContinueClicked(
        val selectedBusinessType: BusinessStructure,
    ) : BusinessTypeSelectionOutput
}
