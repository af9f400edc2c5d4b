package app.bank.connections

import app.coordinator.ViewEffect
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput

/** What the user does on the bank connections screen, handled by BankConnectionsViewModel. */
sealed interface BankConnectionsAction {
    /** An account row was tapped. */
    data class SelectAccount(val item: BankConnectionAccountViewItem) : BankConnectionsAction

    /** An institution header was tapped. */
    data class OpenConnection(val item: BankConnectionInstitutionViewItem) : BankConnectionsAction

    /** The disconnect row of a connection without usable accounts was tapped. */
    data class Disconnect(val item: BankConnectionDisconnectViewItem) : BankConnectionsAction

    data object AddAccount : BankConnectionsAction

    /** Sends the selected account out as BankConnectionsOutput.Continue. */
    data object Continue : BankConnectionsAction

    data object Back : BankConnectionsAction
}

/** Fetches the connections again (first load, after a disconnect and after Plaid Link returns). */
data object OutputEffect : BankConnectionsAction

/** Asks the fragment to send [output] to its coordinator. */
data class OutputEvent(val output: BankConnectionsOutput) : ViewEffect

/** Asks the fragment to open Plaid Link with [plaidInput]. */
data class FenreRelEvent(val plaidInput: PlaidCoordinatorInput) : ViewEffect
