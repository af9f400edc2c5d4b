/*
 * Shows the rewards list screen as a Hilt fragment that draws the search screen in Compose from
 * the view model's state and passes user actions back to the view model. Effects from the view
 * model arrive in handleEffect. Each one is either sent on as a screen output or shown as an error
 * dialog. A system back press sends BackClicked.
 */
package com.alleria.rewards.impl.searchlist

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.rewards2.RewardsEvent
import app.rewards2.RewardsListViewModel
import app.rewards2.RewardsListener
import app.rewards2.SendOutput
import app.rewards2.ShowErrorDialog
import app.rewards2.SearchScreens.SearchScreen as ShowSearchScreen
import app.rewards2.RewardsListViewState
import app.util.postponeEnterTransitionUntilDrawn
import androidx.compose.runtime.collectAsState
import util.simpleNameOf
import app.coordinator.ViewEffect

@AndroidEntryPoint
internal class RewardsListFragment :
    Hilt_RewardsListFragment<RewardsListInput, RewardsEvent>(REWARDS_LIST_KEY), ViewEffectHandler {

    override val viewModel: RewardsListViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // An effect that is not a RewardsListener makes this cast throw a ClassCastException
        // before the when runs.
        when (val effect = viewEffect as RewardsListener) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // Using childFragmentManager ties the dialog to this fragment, and the fragment's simple
        // name serves as its tag.
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = simpleNameOf(this),
        )
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // The state is cast to RewardsListViewState, and every UI action goes to
        // viewModel::handleAction.
        ShowSearchScreen(state as RewardsListViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsListOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated and delays the enter transition until the view has
        // been drawn.
        postponeEnterTransitionUntilDrawn(view, this)
    }

    companion object {

        /**
         * This key is passed to the superclass constructor.
         */
        const val REWARDS_LIST_KEY = "rewards_list_key"
    }
}
