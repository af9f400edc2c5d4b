package app.signup

import app.launch.ListItemModel

/**
 * Sign-up action carrying the phone-update output, which may be null.
 */
data class HandleUpdatePhoneOutput(val output: ListItemModel?) : SignUpAction
