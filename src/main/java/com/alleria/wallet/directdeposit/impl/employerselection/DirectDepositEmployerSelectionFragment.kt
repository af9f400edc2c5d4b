/*
 * Hosts the employer selection screen. It draws the Compose screen from the view model's state and
 * passes every user action back to the view model. It turns view model effects into an error
 * dialog or a screen output. System back also ends in an output.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DirectDepositEmployerSelectionFragment :
    Hilt_DirectDepositEmployerSelectionFragment<DirectDepositEmployerSelectionInput, DirectDepositEmployerSelectionOutput>(
        DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY
    ),
    ViewEffectHandler {

    companion object {
        const val DIRECT_DEPOSIT_EMPLOYER_SELECTION_KEY = "direct_deposit_employer_selection_key"
    }

    override val viewModel: DirectDepositEmployerSelectionViewModel by viewModels()

    /**
     * Effects other than ShowErrorDialog and SendOutput match no branch and are ignored.
     */
    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is ShowErrorDialog -> {
                showErrorDialog(viewEffect.dialogContent)
            }
            is SendOutput -> {
                sendOutput(viewEffect.output)
            }
        }
    }

    private fun showErrorDialog(dialogContent: DialogContent) {
        // The dialog goes on the child fragment manager, tagged with this class's simple name.
        SimpleDialog.show(dialogContent, childFragmentManager, tag = DirectDepositEmployerSelectionFragment::class.java.simpleName)
    }

    @Composable
    override fun ScreenContent() {
        EmployerSelectionScreen(
            viewState = viewModel.viewState.collectAsState().value as DirectDepositEmployerSelectionViewState,
            actionHandler = { action ->
                viewModel.handleAction(action)
            }
        )
    }

    /**
     * Back sends CloseClicked as an output, the same route that SendOutput effects take.
     */
    override fun onSystemBackClick() {
        sendOutput(DirectDepositEmployerSelectionOutput.CloseClicked)
    }
}
