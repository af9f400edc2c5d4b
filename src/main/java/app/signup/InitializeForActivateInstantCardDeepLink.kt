package app.signup

/**
 * Sign-up action that carries the barcode taken from a deep link.
 */
data class InitializeForActivateInstantCardDeepLink(val barcode: String) : SignUpAction
