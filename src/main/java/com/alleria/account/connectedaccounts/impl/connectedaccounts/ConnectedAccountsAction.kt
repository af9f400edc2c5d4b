package com.alleria.account.connectedaccounts.impl.connectedaccounts

import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.withdraw.api.connections.BankConnectionSettingsViewItem

/** What the connected-accounts screen and its sheets report to the view model. */
sealed interface ConnectedAccountsAction {
    /** A linked bank connection's row was tapped. */
    data class BankConnectionClicked(val viewItem: BankConnectionSettingsViewItem) : ConnectedAccountsAction

    /** The status badge of a connection that needs attention was tapped (the badge only shows with one). */
    data class ConnectionStatusClicked(val connection: PlaidConnection?) : ConnectedAccountsAction

    data object DebitCardClicked : ConnectedAccountsAction

    data object EbtCardClicked : ConnectedAccountsAction

    /** The debit card option of the card settings; [hasDebitCard] tells update from add. */
    data class DebitCardOptionClicked(val hasDebitCard: Boolean) : ConnectedAccountsAction

    /** The EBT card option of the card settings; [hasValsaVexCard] tells update from add. */
    data class EbtCardOptionClicked(val hasValsaVexCard: Boolean) : ConnectedAccountsAction

    data object ReplaceCardClicked : ConnectedAccountsAction

    data object CardSettingsBackPressed : ConnectedAccountsAction

    data object CardSettingsCloseClicked : ConnectedAccountsAction

    /** The first option of the options sheet [state] shows. */
    data class PrimaryActionClicked(val state: ActionViewState) : ConnectedAccountsAction

    /** The second option of the options sheet [state] shows. */
    data class SecondaryActionClicked(val state: ActionViewState) : ConnectedAccountsAction

    data object ActionSheetBackPressed : ConnectedAccountsAction

    data object ActionSheetCloseClicked : ConnectedAccountsAction

    data object ActionSheetDismissed : ConnectedAccountsAction

    data object ModifyValsaVexCard : ConnectedAccountsAction

    data object OpenValsaVex : ConnectedAccountsAction

    data object RefreshValsaVex : ConnectedAccountsAction
}
