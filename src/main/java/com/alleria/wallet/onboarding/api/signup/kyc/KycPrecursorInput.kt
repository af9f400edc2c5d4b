/*
 * Launch input for the KYC precursor screen, saying whether to show close.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class KycPrecursorInput(
  val showClose: Boolean
) : ScreenInput
