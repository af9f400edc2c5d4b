package app.passcode3

/** What the location passcode screen sends to its view model. VerifyPasscode submits the entry. */
sealed interface PasscodeAction {
    /** The back button. */
    data object Back : PasscodeAction

    /** The close button. */
    data object Close : PasscodeAction

    /** "Contact support". */
    data object ContactSupport : PasscodeAction
}

/** The screen goes back: the coordinator gets BackClicked. */
data object BackClickedEffect : PasscodeEvent

/** The screen closes: the coordinator gets CloseClicked. */
data object CloseClickedEffect : PasscodeEvent

/** Opens the contact support sheet. */
data object ContactSupportEffect : PasscodeEvent
