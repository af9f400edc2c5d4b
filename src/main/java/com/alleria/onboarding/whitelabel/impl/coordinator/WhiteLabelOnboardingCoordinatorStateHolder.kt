/*
 * Parcelable state with the optional redirect image and link resource ids.
 */
package com.alleria.onboarding.whitelabel.impl.coordinator

import app.coordinator.StateHolder
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhiteLabelOnboardingCoordinatorStateHolder(
    val signUpRedirectImageRes: Int?,
    val signUpRedirectLink: Int?
) : StateHolder
