/*
 * Hosts the EWA transactions list screen. It draws view state collected from the Hilt-provided
 * view model and sends user actions back through viewModel::handleAction. One-off effects from the
 * model either show an error dialog or leave the screen as results through the inherited
 * sendOutput.
 */
package com.alleria.transactiondetails.impl.ewa

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput
import androidx.compose.runtime.collectAsState
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import ewalist.DialogEffect
import app.core.repository.EwaTransactionsListViewModel
import ewalist.OutputEffect
import app.coordinator.ViewEffect as RepositoryContract
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsOutput as ScreenStep
import app.ewa.ui.EwaTransactionsScreenContent as OfferScreenContent
import app.util.postponeEnterTransitionUntilDrawn
import androidx.compose.runtime.Composable

@AndroidEntryPoint
internal class EwaTransactionsListFragment :
    Hilt_EwaTransactionsListFragment<EwaTransactionsInput, ScreenStep>(EWA_TRANSACTIONS_KEY),
    ViewEffectHandler {

    companion object {
        const val EWA_TRANSACTIONS_KEY = "ewa_transactions_key"
    }

    override val viewModel: EwaTransactionsListViewModel by viewModels()

    /**
     * A DialogEffect shows the dialog, and an OutputEffect forwards its appResult unchanged as
     * this screen's output.
     */
    override fun handleEffect(effect: RepositoryContract) {
        when (effect) {
            is DialogEffect -> {
                showErrorDialog(effect)
            }

            is OutputEffect -> {
                sendOutput(effect.appResult)
            }
        }
    }

    private fun showErrorDialog(effect: DialogEffect) {
        // The callback given to the dialog sends CloseClicked, which is the same result a system
        // back press gives when showBack is false.
        SimpleDialog.show(effect.appDialogInfo, childFragmentManager, "EwaTransactionsListFragment") { sendOutput(EwaTransactionsOutput.CloseClicked) }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes this content whenever viewState emits, so the screen draws the
        // latest state.
        val viewState = viewModel.viewState.collectAsState()
        OfferScreenContent.showOfferScreen(
            viewState.value,
            viewModel::handleAction,
        )
    }

    override fun onSystemBackClick() {
        sendOutput(
            when (input.showBack) {
                true -> EwaTransactionsOutput.BackClicked
                false -> EwaTransactionsOutput.CloseClicked
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated and is passed the created view and this fragment.
        postponeEnterTransitionUntilDrawn(view, this)
    }
}
