package app.signup

/**
 * Opens the update-phone flow (what SignUpCoordinatorActivity's SignUpOutputHandler, kind 0, sends
 * for a screen's NoOutput result).
 */
data object NavigateToUpdatePhoneAction : SignUpAction
