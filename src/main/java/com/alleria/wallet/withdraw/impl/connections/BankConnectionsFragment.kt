package com.alleria.wallet.withdraw.impl.connections

import androidx.compose.runtime.Composable
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import app.bank.connections.BankConnectionsViewModel
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsOutput
import bankconnections.ConfirmationCompanion
import bankconnections.ConfirmationEffect
import bankconnections.ConnectionsScreen
import bankconnections.OutputEffect
import bankconnections.ViewEffect
import com.alleria.wallet.managefunds.api.plaid.`PlaidCoordinatorOutput$NewConnection`
import com.alleria.wallet.managefunds.api.plaid.`PlaidCoordinatorOutput$Reconnected`
import com.alleria.wallet.withdraw.impl.R
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import navigation.Navigator
import plaid.CoordinatorOutput
import app.comparison.ToastPresenter
import ui.collectAsState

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
     * Registered at construction because AndroidX requires result launchers to be registered
     * before the fragment is started.
     */
    private val plaidResultHandler = registerForActivityResult(c0_2(4)) { initialScreenResult ->
        handlePlaidResult(initialScreenResult)
    }

    override val viewModel: BankConnectionsViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val state = viewModel.viewState.collectAsState()
        ConnectionsScreen(
            state = state.value,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * Effects of any other type are ignored.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is ConfirmationEffect -> navigateToPlaid(effect)
            is ConfirmationCompanion -> sendOutput(effect.output)
        }
    }

    private fun navigateToPlaid(effect: ConfirmationEffect) {
        walletManageFundsNavigator.showInput(
            activity = requireActivity(),
            input = effect.plaidInput,
            resultHandler = plaidResultHandler,
        )
    }

    /**
     * Outputs other than a new or reconnected connection are ignored.
     */
    private fun handlePlaidResult(output: CoordinatorOutput) {
        when (output) {
            is `PlaidCoordinatorOutput$NewConnection` -> {
                val connection = output.connection
                // Without an instant transfer account the view model handles it, as after a
                // reconnect; otherwise the connection goes straight to instant transfer.
                when (connection.instantTransferAccount) {
                    null -> viewModel.sendAction(OutputEffect)
                    else -> sendOutput(BankConnectionsOutput.ContinueToInstantTransfer(connection))
                }
                // Shown for every new connection, whichever branch ran; reconnects get no toast.
                toast.showToast(requireContext(), R.string.bank_connected)
            }

            is `PlaidCoordinatorOutput$Reconnected` -> viewModel.sendAction(OutputEffect)

            else -> Unit
        }
    }

    override fun onSystemBackClick() {
        sendOutput(BankConnectionsOutput.BackClicked)
    }

    companion object {
        const val BANK_CONNECTIONS_KEY = "bank_connections_key"
    }
}
