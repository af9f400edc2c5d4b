/*
 * Carries the one flag that decides whether the approved screen offers a close action.
 */
package com.alleria.wallet.onboarding.impl.signup.accountapproved

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountApprovedInput(
    val showClose: Boolean,
) : ScreenInput
