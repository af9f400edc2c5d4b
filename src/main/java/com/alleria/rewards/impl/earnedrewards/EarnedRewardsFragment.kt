/*
 * Hosts the earned-rewards Compose screen: ScreenContent draws the view model's state and passes
 * user actions back to EarnedRewardsViewModel.handleAction, while the view model's effects arrive
 * in handleEffect. An OutputEffect is forwarded to sendOutput, and ShowErrorDialogAndClose opens a
 * dialog whose callback sends CloseClicked. System back sends BackClicked, so each way of leaving
 * the screen shown here is reported as an output.
 */
package com.alleria.rewards.impl.earnedrewards

import app.util.postponeEnterTransitionUntilDrawn
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput as EarnedRewardsFlowOutput
import app.rewards.earned.EarnedRewardsEffect
import app.rewards.earned.EarnedRewardsViewModel
import app.rewards.earned.OutputEffect
import app.rewards.earned.ShowErrorDialogAndClose
import app.rewards.earned.showContent
import app.rewards.earned.EarnedRewardsViewState
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.collectAsState
import util.simpleNameOf

@AndroidEntryPoint
internal class EarnedRewardsFragment : Hilt_EarnedRewardsFragment<EarnedRewardsInput, EarnedRewardsFlowOutput>(
    EARNED_REWARDS_KEY
), ViewEffectHandler {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment and kept across
     * configuration changes, with Hilt supplying it.
     */
    override val viewModel: EarnedRewardsViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The unchecked cast throws ClassCastException if the view model emits an effect that is
        // not an EarnedRewardsEffect.
        when (val effect = viewEffect as EarnedRewardsEffect) {
            is OutputEffect -> sendOutput(effect.output)
            is ShowErrorDialogAndClose -> showErrorDialogAndClose(effect)
        }
    }

    private fun showErrorDialogAndClose(effect: ShowErrorDialogAndClose) {
        // Shown on childFragmentManager, so the dialog is tied to this fragment's lifecycle rather
        // than the activity's.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(this)
        ) {
            // This fragment never closes itself here; closing is left to whoever receives the
            // CloseClicked output.
            sendOutput(EarnedRewardsOutput.CloseClicked)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // Recomposes on each new state; the cast throws if the state is not an
        // EarnedRewardsViewState.
        showContent(viewState as EarnedRewardsViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(EarnedRewardsOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postponeEnterTransitionUntilDrawn(this)
    }

    companion object {
        const val EARNED_REWARDS_KEY = "earned_rewards_key"
    }
}
