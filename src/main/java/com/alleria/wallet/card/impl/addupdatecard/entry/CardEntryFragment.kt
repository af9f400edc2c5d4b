/*
 * Shows the card-entry form in Compose from the view model's state and sends user actions back to
 * the view model. View-model effects take one of two paths. Either a CardEntryOutput is passed out
 * through sendOutput, or a dialog opens whose confirm button asks the view model to clear the card
 * number.
 */
package com.alleria.wallet.card.impl.addupdatecard.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import card.entry.CardEntryViewModel
import card.entry.ClearCardNumberEvent
import wallet.addcard.viewmodel.ShowCardEntryBranchBinDetectedDialog as DialogEffect
import app.coordinator.ViewEffect
import card.entry.SendOutput
import card.entry.UpdateClearCardNumberAction
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.card.impl.R
import kotlinx.coroutines.launch
import app.navigation.fragments.ViewEffectHandler
import app.ui2.CardFormScreens.CardFormContent
import card.entry.CardEntryViewState

internal class CardEntryFragment : Hilt_CardEntryFragment<CardEntryInput, CardEntryOutput>(CARD_ENTRY_KEY), ViewEffectHandler {

    override val viewModel: CardEntryViewModel by viewModels()

    /**
     * Effects other than these two match no branch and are ignored; SendOutput's payload is cast,
     * so a non-CardEntryOutput output throws ClassCastException.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output as CardEntryOutput)
            is DialogEffect -> showBranchBinDetectedDialog()
        }
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes on each state emission; the cast below requires every emitted state to be a
        // CardEntryViewState.
        val viewState by viewModel.viewState.collectAsState()

        CardFormContent(
            viewState = viewState as CardEntryViewState,
            actionHandler = viewModel::handleAction
        )
    }

    companion object {
        const val CARD_ENTRY_KEY = "card_entry_key"
    }

    /**
     * Back press leaves the screen by emitting CloseClicked as this screen's output.
     */
    override fun onSystemBackClick() {
        sendOutput(CardEntryOutput.CloseClicked)
    }

    /**
     * The dialog has only a confirm button, so dismissing it leaves the card number untouched.
     */
    fun showBranchBinDetectedDialog() {
        SimpleDialog.show(
            title = getString(R.string.branch_transaction__text_branch_bin_title),
            message = getString(R.string.branch_transaction__dialog_branch_bin_details, getString(R.string.appcue__item_branch_description)),
            positiveButtonText = getString(R.string.auto_transfer_config_yes),
            onPositiveButtonClick = {
                val action = UpdateClearCardNumberAction(true)
                viewModel.viewModelScope.launch(viewModel.dispatcher) {
                    // Runs in the view model's scope on its dispatcher, so the clear continues
                    // after the dialog closes and is cancelled only with the view model.
                    viewModel.handleClearCardNumberAction(action)
                }
            },
            negativeButtonText = null,
            tag = "CardEntryFragment",
            fragmentManager = childFragmentManager
        )
    }
}
