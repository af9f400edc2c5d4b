package com.alleria.monetaryinput.impl

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import androidx.compose.runtime.collectAsState as collectState
import util.simpleNameOf
import app.coordinator.ActivityResultForwarder
import coordination.CoordinatorContract
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import com.alleria.monetaryinput.api.MonetaryInputPadInput as MonetaryInputPadArgs
import com.alleria.monetaryinput.api.MonetaryInputPadOutput as MonetaryInputPadResult
import app.compose.screens.MonetaryInputViewModel
import monetaryinputui.MonetaryInputPadScreen
import app.comparison.ToastPresenter
import transitions.postponeEnterTransitionUntilDrawn
import walletcard.WalletCardNavigator

/**
 * monetary input screen connected to view model.
 */
class MonetaryInputPadFragment :
    Hilt_MonetaryInputPadFragment<MonetaryInputPadArgs, MonetaryInputPadResult>(
        MONETARY_INPUT_KEY
    ), ViewEffectHandler {

    override val viewModel: MonetaryInputViewModel by viewModels()

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    /**
     * Registered as a property so it exists before the fragment is created, since AndroidX rejects
     * registration after that point. A null result, such as a cancelled flow, sends no action.
     */
    private val addUpdateCardActivityResult = registerForActivityResult(
        CoordinatorContract(),
        ActivityResultForwarder { walletCardResultModel, _ ->
            walletCardResultModel?.let { nonNullResult ->
                viewModel.sendAction(MonetaryInputViewModel.Event.Action.CardUpdated(nonNullResult))
            }
        }
    )

    override fun handleEffect(effect: MonetaryInputViewModel.ViewEffect) =
        when (effect) {
            is MonetaryInputViewModel.ViewEffect.SendOutput -> sendOutput(effect.output)
            is MonetaryInputViewModel.ViewEffect.Continue -> onContinue(effect)
            is MonetaryInputViewModel.ViewEffect.ShowInsufficientFundsDialog -> showInsufficientFundsDialog(effect)
            is MonetaryInputViewModel.ViewEffect.ShowTerminatingErrorDialog -> showTerminatingErrorDialog(effect)
            is MonetaryInputViewModel.ViewEffect.ShowFormattedToast -> showToast(effect)
            MonetaryInputViewModel.ViewEffect.ShowCannotModifyRouteError -> showUnableToUpdateDebitCardDialog()
            MonetaryInputViewModel.ViewEffect.ShowUpdateRouteDialog -> showUpdateDebitCardDialog()
        }

    private fun onContinue(effect: MonetaryInputViewModel.ViewEffect.Continue) {
        // Fee comes before amount in this output's arguments.
        sendOutput(
            MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee(
                effect.transferFee,
                effect.inputValue
            )
        )
    }

    private fun showInsufficientFundsDialog(
        effect: MonetaryInputViewModel.ViewEffect.ShowInsufficientFundsDialog,
    ) {
        val title = getString(R.string.insufficient_funds_error_title)
        val message =
            getString(R.string.insufficient_funds_error_dialog_message_no_currency, effect.balance)

        SimpleDialog.show(
            title = title,
            message = message,
            positiveButtonText = getString(com.alleria.designsystem.R.string.ok),
            fragmentManager = childFragmentManager,
            tag = "MonetaryInputPadFragment",
        )
    }

    private fun showTerminatingErrorDialog(
        effect: MonetaryInputViewModel.ViewEffect.ShowTerminatingErrorDialog,
    ) {
        // This dialog ends the screen: its continue action emits ClosedFromError as the pad's
        // output.
        SimpleDialog.show(
            title = effect.message,
            message = "",
            positiveButtonText = getString(com.alleria.designsystem.R.string.ok),
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(),
            onPositiveButtonClick = { sendOutput(MonetaryInputPadOutput.ClosedFromError) },
        )
    }

    private fun showToast(effect: MonetaryInputViewModel.ViewEffect.ShowFormattedToast) {
        toast.showToast(requireContext(), effect.message)
    }

    private fun showUnableToUpdateDebitCardDialog() {
        SimpleDialog.show(
            title = getString(R.string.request_cannot_update_account),
            message = "",
            positiveButtonText = getString(com.alleria.designsystem.R.string.ok),
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(),
        )
    }

    private fun showUpdateDebitCardDialog() {
        // Continuing launches the add/update card flow, whose result comes back through
        // addUpdateCardActivityResult as a CardUpdated action.
        SimpleDialog.show(
            title = getString(R.string.request_ebt_update_debit_card_title),
            message = getString(R.string.request_ebt_update_debit_card_message),
            positiveButtonText = getString(com.alleria.designsystem.R.string.continue_text),
            negativeButtonText = getString(com.alleria.designsystem.R.string.cancel),
            onPositiveButtonClick = {
                walletCardNavigator.composeAddUpdateCardFlow(
                    requireActivity(),
                    addUpdateCardActivityResult,
                )
            },
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(),
        )
    }

    @Composable
    override fun ScreenContent() {
        // Reading state through a delegate makes the screen recompose whenever the view model
        // emits a new state.
        val state by viewModel.state.collectState()
        MonetaryInputPadScreen(state, viewModel::handleAction)
    }

    /**
     * System back does not pop the screen itself; it emits BackClicked so the receiver of the
     * output decides.
     */
    override fun onSystemBackClick() = sendOutput(MonetaryInputPadOutput.BackClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super so the view exists; the enter transition waits until the first frame is
        // drawn.
        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val MONETARY_INPUT_KEY = "MONETARY_INPUT_KEY"
    }
}
