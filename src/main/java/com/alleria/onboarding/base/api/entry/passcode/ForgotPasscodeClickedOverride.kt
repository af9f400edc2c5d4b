package com.alleria.onboarding.base.api.entry.passcode

import app.passcode.PasscodeEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * A stateless output with no data, like BackClicked and CloseClicked.
 */
@Parcelize
public data object ForgotPasscodeClickedOverride : PasscodeEntryOutput
