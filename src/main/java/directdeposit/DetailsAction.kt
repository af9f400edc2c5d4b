package directdeposit

/** What the ACH copy (account and routing numbers) screen asks its view model to do. */
sealed interface DetailsAction {
    /** The routing number's button: open the payroll portal, or choose the employer instead. */
    data object CopyRoutingNumber : DetailsAction

    /** The account number's button: reveal it (after the passcode), then copy it. */
    data object CopyAccountNumber : DetailsAction

    /** Load the account details shown on the screen. */
    data object ConfirmationEffect : DetailsAction

    /** Load the organisation's payroll portal settings. */
    data object LoadOrganizationSettings : DetailsAction
}
