package app.account.main

import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsOutput

/** Output of the passcode settings screen, handed to the account coordinator view model. */
data class HandlePasscodeOutput(val output: PasscodeSettingsOutput?) : ErrorAction
