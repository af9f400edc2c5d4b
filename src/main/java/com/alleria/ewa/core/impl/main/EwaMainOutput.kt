/*
 * Five cases, each a @Parcelize object or data class, so the plugin writes their parcel code; as a
 * sealed interface, a when over it must cover every case.
 */
package com.alleria.ewa.core.impl.main

import app.coordinator.ViewStateParcelable
import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput
import com.alleria.models.api.ewa.EwaTransaction
import kotlinx.parcelize.Parcelize

/**
 * What the EWA main screen hands back to its coordinator.
 */
sealed interface EwaMainOutput : ViewStateParcelable {

    @Parcelize
    data object BackClicked : EwaMainOutput

    @Parcelize
    data object NavigateToHelp : EwaMainOutput

    /**
     * Both fields go into the generated parcel, so each must stay a type that Parcelize can write.
     */
    @Parcelize
    data class NavigateToQualifications(
        val input: QualificationsInput,
        val addToBackstack: Boolean
    ) : EwaMainOutput

    @Parcelize
    data class NavigateToTransactionDetails(val transaction: EwaTransaction) : EwaMainOutput

    @Parcelize
    data object NavigateToTransactions : EwaMainOutput
}
