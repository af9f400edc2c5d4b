package com.alleria.onboarding.login.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

/**
 * The state holder object used to store state of the coordinator
 * @param isLocationEmpty Whether or not the locations are empty
 * @param formattedPhoneNumber The entered phone number, formatted
 * @param strippedPhoneNumber The entered phone number, stripped of formatting
 * @param fromExternalSignup Whether login was opened from an external signup
 */
@Parcelize
data class LoginCoordinatorStateHolder(
    val isLocationEmpty: Boolean? = null,
    val formattedPhoneNumber: String = "",
    val strippedPhoneNumber: String = "",
    val fromExternalSignup: Boolean = false
) : StateHolder
