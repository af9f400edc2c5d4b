/*
 * Wraps a nullable LandingState as a LoginPhoneAction, compared by value.
 */
package app.onboarding.navigation

import com.alleria.uberprocard.onboarding.impl.landing.LandingState

data class HandleUpcLandingOutput(val output: LandingState?) : LoginPhoneAction
