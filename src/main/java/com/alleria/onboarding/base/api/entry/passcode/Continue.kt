package com.alleria.onboarding.base.api.entry.passcode

import app.passcode.PasscodeEntryOutput
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Continue() carries no passcode and no flags.
 */
@Parcelize
public data class Continue(
  val enteredPasscode: String? = null,
  val needsConfirm: Boolean = false,
  val fromError: Boolean = false
) : PasscodeEntryOutput
