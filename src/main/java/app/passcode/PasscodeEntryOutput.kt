package app.passcode

/** The passcode entry screen's output under the name these files use. */
typealias PasscodeEntryOutput = com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
