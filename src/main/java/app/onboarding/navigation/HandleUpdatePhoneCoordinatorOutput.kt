package app.onboarding.navigation

import app.launch.ListItemModel

/**
 * Action wrapping update phone output; null must be handled as no result.
 */
data class HandleUpdatePhoneCoordinatorOutput(val output: ListItemModel?) : LoginPhoneAction
