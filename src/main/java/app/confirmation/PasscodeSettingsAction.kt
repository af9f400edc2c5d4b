package app.confirmation

/**
 * What the passcode settings screen (app.passcode2.PasscodeSettingsViewModel) is asked to do:
 * app.passcode2.LaunchLockSwitchToggle, passcode.ResetPasscodeClicked and
 * passcode.ResetPasscodeCompleted.
 */
interface PasscodeSettingsAction
