/*
 * Parcelable input for the coordinator activity. Of its fields, the activity reads only
 * landingContent, which it passes on to the landing screen.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import com.alleria.onboarding.whitelabel.api.WhiteLabelLandingContent
import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize
import app.messaging.DialogContent

@Parcelize
data class WhiteLabelOnboardingCoordinatorInput(
    val signUpRedirectImageRes: Int?,
    val signUpRedirectLink: Int?,
    val dialogContent: DialogContent?,
    val landingContent: WhiteLabelLandingContent
) : ScreenInput
