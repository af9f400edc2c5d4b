/*
 * Input flag for the landing screen; true hides its info button.
 */
package com.alleria.uberprocard.onboarding.impl.landing

import app.coordinator.ScreenInput
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpcLandingInput(val fromUberDriver: Boolean) : ScreenInput
