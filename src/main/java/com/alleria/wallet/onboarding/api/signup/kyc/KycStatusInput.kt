/*
 * Launch input for the KYC status screen: the state to display plus its inset style.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.ui.style.GenericSimpleStyle

@Parcelize
data class KycStatusInput(
  val viewState: KycStatusViewState,
  val windowInsetType: GenericSimpleStyle
) : ScreenInput
