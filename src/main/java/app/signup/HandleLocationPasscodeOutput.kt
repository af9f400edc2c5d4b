/*
 * Immutable value, implementing ConversationScreenCoordinator, that wraps a
 * LocationPasscodeOutput, which may be null.
 */
package app.signup

import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput

internal data class HandleLocationPasscodeOutput(
    val output: LocationPasscodeOutput?,
) : ConversationScreenCoordinator
