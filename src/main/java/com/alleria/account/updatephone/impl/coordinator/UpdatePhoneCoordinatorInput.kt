/*
 * Parcelable start input for the phone-update flow, in which the phone number and passcode are
 * both optional.
 */
package com.alleria.account.updatephone.impl.coordinator

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
data class UpdatePhoneCoordinatorInput internal constructor(
    val phoneNumber: String? = null,
    val passcode: String? = null,
) : ScreenInput
