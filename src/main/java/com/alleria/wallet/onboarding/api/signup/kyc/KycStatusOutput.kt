package com.alleria.wallet.onboarding.api.signup.kyc

import kotlinx.parcelize.Parcelize
import kyc.KycStatusEvent
import app.ui.option.LabelledOption

/**
 * Each event carries the status it was raised with, so the handler receives it together with the
 * click.
 */
class KycStatusOutput {
  @Parcelize
  data class ContinueClicked(
    val status: LabelledOption,
  ) : KycStatusEvent

  @Parcelize
  data class TertiaryClicked(
    val status: LabelledOption,
  ) : KycStatusEvent

  @Parcelize
  data class CloseClicked(
    val status: LabelledOption,
  ) : KycStatusEvent
}
