/*
 * Hosts the rewards-history Compose screen: renderScreen draws the view model's state and feeds
 * user actions to RewardsHistoryViewModel.handleAction. Effects from the view model arrive in
 * handleEffect. An OutputEffect is forwarded to sendOutput, and a ShowDialog opens a dialog whose
 * callback sends CloseClicked. System back sends BackClicked instead of being handled by this
 * fragment.
 */
package com.alleria.rewards.impl.history

import app.util.postponeEnterTransitionUntilDrawn
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.rewards.history.OutputEffect
import app.rewards.history.RewardsHistoryEffect
import app.rewards.history.RewardsHistoryViewModel
import app.rewards.history.RewardsHistoryViewState
import app.rewards.history.ShowDialog
import app.rewards.history.renderScreen
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
internal class RewardsHistoryFragment : Hilt_RewardsHistoryFragment<RewardsHistoryInput, RewardsHistoryOutput>(
    REWARDS_HISTORY_KEY
), ViewEffectHandler {

    /**
     * Scoped to this fragment through viewModels(), with Hilt supplying the instance.
     */
    override val viewModel: RewardsHistoryViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The unchecked cast throws ClassCastException for any effect that is not a
        // RewardsHistoryEffect.
        when (val effect = viewEffect as RewardsHistoryEffect) {
            is OutputEffect -> sendOutput(effect.output)
            is ShowDialog -> showErrorDialogAndClose(effect)
        }
    }


    private fun showErrorDialogAndClose(effect: ShowDialog) {
        // The tag is the runtime class's simple name, "RewardsHistoryFragment", so the dialog can
        // be found under it in childFragmentManager.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = this::class.java.simpleName
        ) {
            // Runs from the dialog's callback; the fragment leaves closing to whoever receives the
            // output.
            sendOutput(RewardsHistoryOutput.CloseClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // Recomposes on each new state; a state that is not a RewardsHistoryViewState makes the
        // cast throw.
        renderScreen(viewState as RewardsHistoryViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsHistoryOutput.BackClicked)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        /**
         * The fragment-result key the output is sent under.
         */
        const val REWARDS_HISTORY_KEY = "rewards_history_key"
    }


}
