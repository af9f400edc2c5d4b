/*
 * Hosts the bank connections Compose screen and routes the view model's effects. One effect type
 * opens the Plaid update-link flow, and the other passes its output to the caller through
 * sendOutput. Plaid results come back through plaidResultHandler. A new connection with an
 * instant-transfer account ends the screen with ContinueToInstantTransfer; a new connection
 * without one, or a reconnection, is reported back to the view model as OutputEffect. A system
 * back press emits BackClicked.
 */
package com.alleria.wallet.withdraw.impl.connections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.bank.connections.BankConnectionsViewModel
import app.bank.connections.BankConnectionsViewState
import app.bank.connections.FenreRelEvent as ConfirmationEffect
import app.bank.connections.OutputEvent as ConfirmationCompanion
import app.bank.connections.ConnectionsScreen
import app.bank.connections.OutputEffect
import app.coordinator.ViewEffect
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import com.alleria.wallet.withdraw.impl.R
import app.navigation.fragments.ViewEffectHandler
import coordinator.registerResultHandler
import javax.inject.Inject
import managefunds.WalletManageFundsNavigator as Navigator
import app.comparison.ToastPresenter

/**
 * Takes BankConnectionsInput; results leave through sendOutput as BankConnectionsOutput values, keyed by
 * BANK_CONNECTIONS_KEY.
 */
class BankConnectionsFragment : Hilt_BankConnectionsFragment<BankConnectionsInput, BankConnectionsOutput>(BANK_CONNECTIONS_KEY), ViewEffectHandler {

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var walletManageFundsNavigator: Navigator

    /**
     * This is created along with the fragment, so it already exists when navigateToPlaid hands it
     * to the navigator; the lambda's second argument is ignored.
     */
    private val plaidResultHandler = registerResultHandler<PlaidCoordinatorOutput> { initialScreenResult, _ ->
        handlePlaidResult(initialScreenResult)
    }

    override val viewModel: BankConnectionsViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val state = viewModel.viewState.collectAsState()
        ConnectionsScreen(
            viewState = state.value as BankConnectionsViewState,
            actionHandler = viewModel::handleAction,
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        // Effects of any other type match no branch and are ignored.
        when (effect) {
            is ConfirmationEffect -> navigateToPlaid(effect)
            is ConfirmationCompanion -> sendOutput(effect.output)
        }
    }

    private fun navigateToPlaid(effect: ConfirmationEffect) {
        // The same navigator call the wallet coordinator makes for an update link; here the
        // result comes back to plaidResultHandler.
        walletManageFundsNavigator.startUpdateLink(requireActivity(), effect.plaidInput, plaidResultHandler)
    }

    private fun handlePlaidResult(output: PlaidCoordinatorOutput?) {
        when (output) {
            is PlaidCoordinatorOutput.NewConnection -> {
                val connection = output.newConnection
                // A connection whose instantTransferAccount is null stays on this screen and
                // notifies the view model; a non-null one leaves the screen with the connection
                // attached.
                when (connection.instantTransferAccount) {
                    null -> viewModel.sendAction(OutputEffect)
                    else -> sendOutput(BankConnectionsOutput.ContinueToInstantTransfer(connection))
                }
                // Runs after either branch, so every new connection shows the toast, even one sent
                // out through sendOutput.
                toast.showToast(requireContext(), R.string.bank_connected)
            }

            is PlaidCoordinatorOutput.Reconnected -> viewModel.sendAction(OutputEffect)

            else -> Unit
        }
    }

    override fun onSystemBackClick() {
        sendOutput(BankConnectionsOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the superclass constructor as the key for this screen's results.
         */
        const val BANK_CONNECTIONS_KEY = "bank_connections_key"

        /** The Plaid result as the shared lambda hands it on (app.coroutine.ScreenContent kind 13). */
        @JvmStatic
        fun handlePlaidResult(fragment: BankConnectionsFragment, output: PlaidCoordinatorOutput?, resultCode: Int) =
            fragment.handlePlaidResult(output)
    }
}
