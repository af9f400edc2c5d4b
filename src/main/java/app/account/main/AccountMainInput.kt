package app.account.main

/** Inputs the account coordinator view model sends itself. */
sealed interface AccountMainInput : ErrorAction {
    /** Edit profile was tapped: check whether the passcode must be asked first. */
    data object OnEditProfileClicked : AccountMainInput

    /** Loading finished: run the profile access check again. */
    data object RefreshIfSuccessLopper : AccountMainInput
}
