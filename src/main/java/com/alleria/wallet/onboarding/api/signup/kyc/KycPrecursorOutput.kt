package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import kyc.KycPrecursorEvent

/**
 * Both events are data objects that carry no payload beyond their type.
 */
class KycPrecursorOutput {

  @Parcelize
  data object ContinueClicked : KycPrecursorEvent

  @Parcelize
  data object CloseClicked : KycPrecursorEvent
}
