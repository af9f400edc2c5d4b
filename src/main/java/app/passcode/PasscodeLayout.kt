package app.passcode

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow

/** The passcode screen's flow (verify, add, change) under the name its layout code uses. */
typealias PasscodeLayout = PasscodeEntryFlow
