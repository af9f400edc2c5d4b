/*
 * Button events from the KYC status screen. Each event carries the view state that was shown when
 * the button was tapped, so the receiver knows which status the user acted on.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

sealed interface KycStatusOutput : ViewStateParcelable {
  @Parcelize
  data class ContinueClicked(
    val status: KycStatusViewState,
  ) : KycStatusOutput

  @Parcelize
  data class TertiaryClicked(
    val status: KycStatusViewState,
  ) : KycStatusOutput

  @Parcelize
  data class CloseClicked(
    val status: KycStatusViewState,
  ) : KycStatusOutput
}
