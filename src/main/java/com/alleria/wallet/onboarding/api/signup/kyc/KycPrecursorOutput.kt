/*
 * The two events the KYC precursor screen sends back, kept sealed so a when over them is
 * exhaustive.
 */
package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import app.coordinator.ViewStateParcelable

sealed interface KycPrecursorOutput : ViewStateParcelable {

  @Parcelize
  data object ContinueClicked : KycPrecursorOutput

  @Parcelize
  data object CloseClicked : KycPrecursorOutput
}
