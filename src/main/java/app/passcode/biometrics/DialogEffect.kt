package app.passcode.biometrics

/** Effects handed to the passcode view model from its activity (HandleBiometricsPromptResult: the biometric prompt's outcome). */
interface DialogEffect
