/*
 * Shows the connected-accounts screen and carries out the view model's effects. ScreenContent
 * draws the view model's state and sends user actions back to handleAction. handleEffect sends
 * each effect to a navigator, a toast, an error dialog or an output for the parent. Results from
 * the flows it launches return through two registered launchers and go back into the view model as
 * actions.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.c0_2
import androidx.fragment.app.viewModels
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.plaid.FenreRelMode as PlaidUpdate
import app.comparison.ToastPresenter
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorOutput
import coordinator.CoordinatorResultCallback
import dagger.hilt.android.AndroidEntryPoint
import valsavex.ValsaVexNavigator
import javax.inject.Inject
import managefunds.WalletManageFundsNavigator
import walletcard.WalletCardNavigator

@AndroidEntryPoint
class ConnectedAccountsFragment :
    Hilt_ConnectedAccountsFragment<NoInput, ConnectedAccountsOutput>(
        CONNECTED_ACCOUNTS_KEY
    ), ViewEffectHandler {

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val CONNECTED_ACCOUNTS_KEY = "connected_accounts_key"

        // The card launcher's result (R.CallbackDispatcher kind 11): any result code reruns Initialize(false).
        fun handleActivityResult(fragment: ConnectedAccountsFragment, result: androidx.activity.result.ActivityResult) = fragment.viewModel.handleAction(Initialize(false))
    }

    override val viewModel: ConnectedAccountsViewModel by viewModels()

    /**
     * Hilt injects these lateinit fields when the fragment attaches, and reading one before then
     * throws.
     */
    @Inject
    lateinit var walletManageFundsNavigator: WalletManageFundsNavigator

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var valsaVexNavigator: ValsaVexNavigator

    @Inject
    lateinit var toast: ToastPresenter

    override fun handleEffect(effect: ViewEffect) {
        // Effects of any type not listed here are dropped without action.
        when (effect) {
            is NavigateToPlaid -> navigateToPlaid(effect.update, effect.connection)
            is NavigateToAddUpdateCardEffect -> navigateToAddUpdateCard()
            is NavigateToValsaVex -> valsaVexNavigator.launchValsaVexCoordinator(requireActivity(), effect.input)

            is ShowValsaVexEffect -> valsaVexNavigator.launchValsaVex(
                context = requireContext(),
                fragmentManager = childFragmentManager,
                sendResult = { viewModel.handleAction(ValsaVexFlowFinished) }
            )

            is ShowToast -> toast.showMessage(
                context = requireContext(),
                message = getString(effect.textRes),
                null,
                false,
                1
            )

            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun navigateToAddUpdateCard() {
        walletCardNavigator.launchAddUpdateCard(requireActivity(), cardActivityResultHandler)
    }

    /**
     * Registering in a property initializer happens during construction, before the fragment
     * starts, as the Activity Result API requires. Only NewConnection outputs reach the view
     * model, and other outputs are ignored.
     */
    private val fenreRelResultHandler = registerForActivityResult(
        c0_2(4),
        CoordinatorResultCallback { output, _ ->
            when (output) {
                is PlaidCoordinatorOutput.NewConnection -> viewModel.handleAction(NewPlaidConnectionAction(output.newConnection))
            }
        }
    )

    /**
     * The card flow's result content is ignored, and any return dispatches Initialize(false).
     */
    private val cardActivityResultHandler = registerForActivityResult(c0_2(4)) {
        viewModel.handleAction(Initialize(false))
    }

    /**
     * Both arguments default to null and are passed unchanged to launchPlaid. The Plaid result
     * then comes back through fenreRelResultHandler.
     */
    private fun navigateToPlaid(update: PlaidUpdate? = null, connection: PlaidConnection? = null) {
        walletManageFundsNavigator.launchPlaid(requireActivity(), update, connection, fenreRelResultHandler)
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.show(
            effect.dialogContent,
            childFragmentManager,
            tag = ConnectedAccountsFragment::class.java.simpleName
        ) {
            // The lambda given to SimpleDialog.show sends the same BackClicked output as a system
            // back press.
            sendOutput(ConnectedAccountsOutput.BackClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // The cast throws ClassCastException if the view model ever emits a state of another type.
        ConnectionScreen(
            viewState = state as ConnectedAccountsViewState,
            actionHandler = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        sendOutput(ConnectedAccountsOutput.BackClicked)
    }
}
