/*
 * Runs the savings confirmation screen. It collects the view model's state flow as Compose state
 * and passes it, with the view model's action handler, to the shared savings adjust content. Back
 * presses and view effects become outputs sent under SAVINGS_CONFIRMATION_KEY. An error effect
 * opens a dialog whose positive button sends DialogActionClicked back to the view model, closing
 * the loop.
 */
package com.alleria.wallet.savings.impl.adjust

import app.coordinator.ViewEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.navigation.fragments.ViewEffectHandler
import app.ui2.WalletUi

class SavingsConfirmationFragment :
    Hilt_SavingsConfirmationFragment<SavingsConfirmationInput, SavingsConfirmationOutput>(SAVINGS_CONFIRMATION_KEY),
    ViewEffectHandler {

    override val viewModel: SavingsConfirmationViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Each new state the view model emits recomposes the content below.
        val viewState by viewModel.viewState.collectAsState()
        WalletUi.showSavingsAdjustContent(viewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(SavingsConfirmationOutput.BackClicked)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Only SendOutput and ShowErrorDialog do anything here; any other effect type matches no
        // branch and is ignored.
        when (val effect = viewEffect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> SimpleDialog.show(
                effect.dialogContent,
                fragmentManager = requireActivity().supportFragmentManager,
                tag = "SavingsConfirmationFragment",
                positiveAction = {
                    viewModel.handleAction(DialogActionClicked)
                },
            )
        }
    }

    companion object {
        const val SAVINGS_CONFIRMATION_KEY = "savings_confirmation_key"
    }
}
