package app.codeinput

/**
 * What the passcode field holds: a complete passcode ([ValidPasscode]) or an entry still too short
 * ([InvalidPasscode]).
 */
sealed interface PasscodeState {
    companion object {
        /** Digits of a complete passcode. */
        const val PASSCODE_LENGTH = 4

        /** The state of the entered [text]: valid once it has exactly [PASSCODE_LENGTH] digits. */
        fun of(text: String): PasscodeState =
            if (text.length == PASSCODE_LENGTH && text.all { it.isDigit() }) ValidPasscode(text) else InvalidPasscode
    }
}

/** An entry that is not a complete passcode yet. */
data object InvalidPasscode : PasscodeState {
    override fun toString(): String = "Invalid"
}

/**
 * The passcode field's state shared by the screen's content (which types into it) and its bottom
 * bar (whose button continues with it).
 */
data class CodeInputState(val isComplete: Boolean, val code: String = "")
