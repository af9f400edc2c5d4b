package com.alleria.onboarding.base.api.entry.passcode

import app.passcode.PasscodeEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * Separate output from BackClicked, so the two can be told apart.
 */
@Parcelize
public data object CloseClicked : PasscodeEntryOutput
