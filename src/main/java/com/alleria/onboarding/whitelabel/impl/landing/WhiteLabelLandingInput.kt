package com.alleria.onboarding.whitelabel.impl.landing

import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

/**
 * Input of [WhiteLabelLandingFragment].
 * **/
@Parcelize
data class WhiteLabelLandingInput(val landingContent: WhiteLabelLandingContent) : ScreenInput
