/*
 * Effect wrapping a LocationSearchOutput value as a LocationSearchEffect.
 */
package app.jalrotor

import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput

data class SendOutput(
    val output: LocationSearchOutput
) : LocationSearchEffect
