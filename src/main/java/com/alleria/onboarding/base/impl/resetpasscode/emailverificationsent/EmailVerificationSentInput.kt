/*
 * Parcelable sheet input holding the email address shown in the description.
 */
package com.alleria.onboarding.base.impl.resetpasscode.emailverificationsent

import kotlinx.parcelize.Parcelize
import app.coordinator.ScreenInput

@Parcelize
internal data class EmailVerificationSentInput(
    val emailAddress: String
) : ScreenInput
