/*
 * Shows the monetary input pad as a Compose screen built from the view model's state, and passes
 * the screen's actions back through viewModel.sendAction. The view model answers with effects,
 * which handleEffect turns into outputs, dialogs or a toast. The update-debit-card dialog starts
 * the add/update card flow through a launcher registered at construction. When that flow returns a
 * result, it goes back to the view model as a CardUpdated action.
 */
package com.alleria.monetaryinput.impl

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import androidx.compose.runtime.collectAsState as collectState
import util.simpleNameOf
import app.coordinator.ActivityResultForwarder
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as CoordinatorContract
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect
import javax.inject.Inject
import com.alleria.monetaryinput.api.MonetaryInputPadInput as MonetaryInputPadArgs
import com.alleria.monetaryinput.api.MonetaryInputPadOutput as MonetaryInputPadResult
import app.compose.screens.MonetaryInputViewModel
import monetaryinputui.MonetaryInputPadScreen
import app.comparison.ToastPresenter
import util.postponeEnterTransitionUntilDrawn
import walletcard.WalletCardNavigator

/**
 * monetary input screen connected to view model.
 */
class MonetaryInputPadFragment :
    Hilt_MonetaryInputPadFragment<MonetaryInputPadArgs, MonetaryInputPadResult>(
        MONETARY_INPUT_KEY
    ), ViewEffectHandler {

    /**
     * The view model comes from viewModels(), so it is scoped to this fragment and survives
     * configuration changes.
     */
    override val viewModel: MonetaryInputViewModel by viewModels()

    @Inject
    lateinit var toast: ToastPresenter

    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    /**
     * Registration must happen before the fragment reaches STARTED, which is why it is a property
     * initializer. A null result model sends nothing, and the callback's second argument is
     * ignored.
     */
    private val addUpdateCardActivityResult = registerForActivityResult(
        CoordinatorContract(),
        ActivityResultForwarder({ walletCardResultModel, _ ->
            walletCardResultModel?.let { nonNullResult ->
                viewModel.sendAction(MonetaryInputViewModel.Event.Action.CardUpdated(nonNullResult))
            }
        }, 0)
    )

    /**
     * The as cast throws ClassCastException for any effect that is not a
     * MonetaryInputViewModel.ViewEffect. Each branch maps one effect to exactly one fragment
     * action. The last two effects carry no data and are matched by equality rather than by type.
     */
    override fun handleEffect(viewEffect: ViewEffect) =
        when (val effect = viewEffect as MonetaryInputViewModel.ViewEffect) {
            is MonetaryInputViewModel.ViewEffect.SendOutput -> sendOutput(effect.output)
            is MonetaryInputViewModel.ViewEffect.Continue -> onContinue(effect)
            is MonetaryInputViewModel.ViewEffect.ShowInsufficientFundsDialog -> showInsufficientFundsDialog(effect)
            is MonetaryInputViewModel.ViewEffect.ShowTerminatingErrorDialog -> showTerminatingErrorDialog(effect)
            is MonetaryInputViewModel.ViewEffect.ShowFormattedToast -> showToast(effect)
            MonetaryInputViewModel.ViewEffect.ShowCannotModifyRouteError -> showUnableToUpdateDebitCardDialog()
            MonetaryInputViewModel.ViewEffect.ShowUpdateRouteDialog -> showUpdateDebitCardDialog()
        }

    /**
     * The fee and amount come straight from the Continue effect, with no further checks here.
     */
    private fun onContinue(effect: MonetaryInputViewModel.ViewEffect.Continue) {
        // Named: the output takes the amount first, then the fee.
        sendOutput(
            MonetaryInputPadOutput.ContinueWithEnteredAmountAndFee(
                feeInCents = effect.transferFee,
                enteredAmount = effect.inputValue
            )
        )
    }

    private fun showInsufficientFundsDialog(
        effect: MonetaryInputViewModel.ViewEffect.ShowInsufficientFundsDialog,
    ) {
        val title = getString(R.string.insufficient_funds_error_title)
        // The balance from the effect is formatted into the message string as given.
        val message =
            getString(R.string.insufficient_funds_error_dialog_message_no_currency, effect.balance)

        // The dialog lives in childFragmentManager, so it is tied to this fragment. It passes no
        // click callback, so dismissing it leaves the user on the pad. Its tag is a fixed string,
        // while the other dialogs tag with simpleNameOf().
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
        // A null message gives an empty title. OK is the one action and sends ClosedFromError, so
        // the caller decides how to leave after the error.
        SimpleDialog.show(
            title = effect.message?.resolve(requireContext()).orEmpty(),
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
        // This dialog only informs the user; OK has no callback attached.
        SimpleDialog.show(
            title = getString(R.string.request_cannot_update_account),
            message = "",
            positiveButtonText = getString(com.alleria.designsystem.R.string.ok),
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(),
        )
    }

    private fun showUpdateDebitCardDialog() {
        // Only the positive button acts: it launches the add/update card flow with the launcher
        // registered above. No callback is passed for the cancel button.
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
        // Each new viewState emission recomposes the screen with the latest state.
        val state by viewModel.viewState.collectState()
        MonetaryInputPadScreen(state, viewModel::sendAction)
    }

    /**
     * A system back press is reported to the caller as a BackClicked output.
     */
    override fun onSystemBackClick() = sendOutput(MonetaryInputPadOutput.BackClicked)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs first, so the base class has finished its view setup before the
        // enter transition is postponed.
        super.onViewCreated(view, savedInstanceState)

        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        /**
         * This key is passed to the base class constructor.
         */
        const val MONETARY_INPUT_KEY = "MONETARY_INPUT_KEY"

        /**
         * The add/update card flow's result as the activity result forwarder hands it on: a result
         * sends CardUpdated, null (a cancelled flow) sends nothing; the result code is not read.
         */
        @JvmStatic
        fun onAddUpdateCardResult(fragment: MonetaryInputPadFragment, result: Parcelable?, resultCode: Int) {
            result?.let { fragment.viewModel.sendAction(MonetaryInputViewModel.Event.Action.CardUpdated(it)) }
        }
    }
}
