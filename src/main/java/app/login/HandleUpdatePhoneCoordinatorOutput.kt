package app.login

import app.launch.ListItemModel

/**
 * Wraps the phone-update output, which may be null.
 */
data class HandleUpdatePhoneCoordinatorOutput(val output: ListItemModel?) : LazyStringValue
