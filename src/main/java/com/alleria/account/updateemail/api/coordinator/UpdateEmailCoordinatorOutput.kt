/*
 * Defines two parcelable action markers: a cancel with no data, and a finish carrying the updated
 * email.
 */
package com.alleria.account.updateemail.api.coordinator

import app.actions2.ActionMarker
import kotlinx.parcelize.Parcelize

sealed class UpdateEmailCoordinatorOutput {
    @Parcelize
    data object Cancel : ActionMarker

    @Parcelize
    data class FinishWithUpdatedEmail(val email: String) : ActionMarker
}
