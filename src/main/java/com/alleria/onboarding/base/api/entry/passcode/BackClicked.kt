package com.alleria.onboarding.base.api.entry.passcode

import app.passcode.PasscodeEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * Stateless output; a data object compares equal by type alone.
 */
@Parcelize
public data object BackClicked : PasscodeEntryOutput
