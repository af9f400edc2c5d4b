/*
 * Parcelable launch options for the wallet onboarding coordinator. Every field has a default, so
 * callers set only what differs, and cancellation stays allowed unless it is turned off.
 */
package com.alleria.wallet.onboarding.api.signup.coordinator

import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletOnboardingCoordinatorInput(
  val instantCardLookUpResult: InstantCardLookUpResult? = null,
  val usingLocationLink: Boolean = false,
  val passcodeConfirmed: Boolean = false,
  val allowFlowCancellation: Boolean = true,
  val isUpcSignUpFlow: Boolean = false,
  val isWeltaFenFlow: Boolean = false,
) : ScreenInput
