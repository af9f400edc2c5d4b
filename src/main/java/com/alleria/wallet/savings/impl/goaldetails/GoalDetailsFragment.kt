/*
 * Hosts the savings goal details screen. The Compose content collects the view model's state flow
 * and sends user actions back through handleAction. Effects passed to handleEffect either emit a
 * screen output or show a dialog. Confirming the remove dialog calls back into the view model, and
 * system back emits BackClicked.
 */
package com.alleria.wallet.savings.impl.goaldetails

import app.coordinator.ViewEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.savings.impl.R
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
class GoalDetailsFragment :
    Hilt_GoalDetailsFragment<GoalDetailsInput, GoalDetailsOutput>(GOAL_DETAILS_KEY), ViewEffectHandler {

    override val viewModel: GoalDetailsViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // Close passes its uiState straight to sendOutput. The error dialog goes on the activity's
        // fragment manager, while the remove dialog uses childFragmentManager. Both dialogs are
        // tagged with this class's simple name.
        when (val effect = viewEffect) {
            is Close -> sendOutput(effect.uiState)
            is ShowErrorDialog -> SimpleDialog.show(
                effect.dialogContent,
                requireActivity().supportFragmentManager,
                GoalDetailsFragment::class.java.simpleName
            )

            is ShowRemoveDialog -> showRemoveDialog()
        }
    }

    private fun showRemoveDialog() {
        // Only the positive button gets a callback here. No handler is passed for the cancel
        // button.
        SimpleDialog.show(
            title = getString(R.string.common_confirm),
            message = getString(R.string.branch_wallet_savings_goal_details_dialog_delete_message),
            positiveButtonText = getString(R.string.branch_wallet_savings_goal_details_dialog_delete_positive_button),
            negativeButtonText = getString(R.string.common_action_cancel),
            message2 = getString(R.string.branch_wallet_savings_goal_details_dialog_delete_body),
            onPositiveButtonClick = ::onRemoveConfirmed,
            tag = GoalDetailsFragment::class.java.simpleName,
            fragmentManager = childFragmentManager
        )
    }

    /**
     * This runs from the remove dialog's positive button and forwards the confirmation to the view
     * model.
     */
    private fun onRemoveConfirmed() {
        viewModel.onPrimaryGoalConfirmed()
    }

    @Composable
    override fun ScreenContent() {
        val uiState by viewModel.viewState.collectAsState()
        GoalDetailsScreen(uiState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(GoalDetailsOutput.BackClicked)
    }

    companion object {
        /**
         * This key is passed to the base class constructor.
         */
        const val GOAL_DETAILS_KEY = "goal_details_key"
    }
}
