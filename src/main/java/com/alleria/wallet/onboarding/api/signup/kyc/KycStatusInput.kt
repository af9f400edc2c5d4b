package com.alleria.wallet.onboarding.api.signup.kyc

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.ui.option.LabelledOption
import style.GenericSimpleStyle

@Parcelize
data class KycStatusInput(
  val viewState: LabelledOption,
  val windowInsetType: GenericSimpleStyle
) : ScreenInput
