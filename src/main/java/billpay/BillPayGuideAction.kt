package billpay

import account.actions.BillPayGuideViewState

/** What the bill pay guide screen's rows ask its view model to do. */
sealed interface BillPayGuideAction {
    /**
     * The account number row's button: shows the number (after the passcode) or copies it, as the
     * button state of [viewState] says.
     */
    data class AccountNumberButtonClicked(val viewState: BillPayGuideViewState) : BillPayGuideAction

    /** The routing number row's button: copies the routing number. */
    data object RoutingNumberButtonClicked : BillPayGuideAction
}
