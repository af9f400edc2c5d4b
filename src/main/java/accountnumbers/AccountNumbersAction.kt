package accountnumbers

/** What the user does on the account and routing numbers screen. */
sealed interface AccountNumbersAction {
    data object CloseClicked : AccountNumbersAction

    /** The account number's button: SHOW asks for the passcode and reveals, HIDE masks again. */
    data object AccountNumberButtonClicked : AccountNumbersAction

    data object CopyAccountNumberClicked : AccountNumbersAction

    data object CopyRoutingNumberClicked : AccountNumbersAction

    data object CopyBankNameClicked : AccountNumbersAction

    data object CopyBankAddressClicked : AccountNumbersAction
}
