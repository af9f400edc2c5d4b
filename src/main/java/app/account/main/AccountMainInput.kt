package app.account.main

/** Inputs the account coordinator view model sends itself. */
sealed interface AccountMainInput : ErrorAction {
    /** Edit profile was tapped: check whether the passcode must be asked first. */
    data object OnEditProfileClicked : AccountMainInput

    /** The coordinator's first load: account main, the tab's first screen, is opened. */
    data object RefreshIfSuccessLopper : AccountMainInput
}
