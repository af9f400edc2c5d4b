package com.alleria.rewards.impl.history

import C5.postponeEnterTransitionUntilDrawn
import D8.ViewEffectHandler
import Mb.RewardsHistoryFlowOutput
import Wb.OutputEffect
import Wb.RewardsHistoryEffect
import Wb.RewardsHistoryViewModel
import Wb.ShowDialog
import Wb.renderScreen
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput
import dagger.hilt.android.AndroidEntryPoint
import app.ui3.collectAsState
import util.simpleNameOf

/**
 * Hosts the rewards history flow, mirroring the earned rewards fragment.
 */
@AndroidEntryPoint
internal class RewardsHistoryFragment : OfferFlowFragment<RewardsHistoryInput, RewardsHistoryFlowOutput>(
    serviceKey = REWARDS_HISTORY_KEY
), ViewEffectHandler<RewardsHistoryEffect> {

    override val viewModel: RewardsHistoryViewModel by viewModels()

    override fun handleEffect(effect: RewardsHistoryEffect) {
        // Every ShowDialog effect ends the flow once the dialog's callback fires.
        when (effect) {
            is OutputEffect -> sendOutput(effect.output)
            is ShowDialog -> showErrorDialogAndClose(effect)
        }
    }


    private fun showErrorDialogAndClose(effect: ShowDialog) {
        // CloseClicked waits on the dialog callback. The child fragment manager scopes the dialog
        // to this fragment.
        SimpleDialog.show(
            content = effect.dialogContent,
            manager = childFragmentManager,
            dialogTag = simpleNameOf(this)
        ) {
            sendOutput(RewardsHistoryOutput.CloseClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        // Recomposes whenever viewState emits.
        val viewState by viewModel.viewState.collectAsState()
        viewState.renderScreen(viewModel::handleAction)
    }

    /**
     * System back is reported as BackClicked output.
     */
    override fun onSystemBackClick() {
        sendOutput(RewardsHistoryOutput.BackClicked)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after super so the base class sets up the view first.
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        /**
         * Passed to OfferFlowFragment as serviceKey.
         */
        const val REWARDS_HISTORY_KEY = "rewards_history_key"
    }


}
