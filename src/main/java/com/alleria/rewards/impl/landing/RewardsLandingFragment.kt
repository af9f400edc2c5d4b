/*
 * Hosts the rewards landing screen and connects its view model to the Android lifecycle. On view
 * creation it postpones the enter transition until the view is drawn, attaches the permission
 * handler and sends Initialize with the current location-permission state. Each resume sends
 * HandleOnResume with a fresh permission check, and each pause sends ReturnToRewardsAction. The
 * Compose content collects the view model's state and passes handleAction back as the screen's
 * action callback. View effects either become outputs or open the support chat URL, and destroy
 * empties the shared initial lists held by RewardsCoordinatorFragment.
 */
package com.alleria.rewards.impl.landing

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.navigation.api.state.NoInput
import com.alleria.rewards.impl.R
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler
import permissions.PermissionHandler
import app.map2.HandleOnResume
import app.map2.Initialize
import app.coordinator.ViewEffect
import app.map2.MapEvent
import app.map2.OpenSupportEffect
import app.map2.ReturnToRewardsAction
import rewardslanding.ReturnToRewardsTabAction
import app.map2.RewardsLandingViewModel
import app.map2.RewardsScreen
import app.map2.RewardsLandingViewState
import app.map2.SendOutput
import app.util.postponeEnterTransitionUntilDrawn
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
class RewardsLandingFragment : Hilt_RewardsLandingFragment<NoInput, RewardsLandingOutput>(REWARDS_LANDING_KEY), ViewEffectHandler {

    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    override val viewModel: RewardsLandingViewModel by viewModels()

    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    @Inject
    lateinit var permissionHandler: PermissionHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postponeEnterTransitionUntilDrawn(view, this)
        // The handler is attached before the permission check on the next line reads from it.
        permissionHandler.attachFragment(this)
        viewModel.sendAction(Initialize(permissionHandler.isLocationGranted()))
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // Keyed on viewModel, so recompositions reuse one function reference instead of creating a
        // new one each time.
        val sendAction = remember(viewModel) { viewModel::handleAction }
        // The collected state must be a RewardsLandingViewState; any other type makes this cast
        // throw ClassCastException.
        RewardsScreen(state as RewardsLandingViewState, sendAction, currentComposer, 0)
    }

    override fun onResume() {
        super.onResume()
        viewModel.sendAction(HandleOnResume(permissionHandler.isLocationGranted()))
    }

    override fun onSystemBackClick() {
        sendOutput(RewardsLandingOutput.BackClicked)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Every effect reaching this fragment must be a MapEvent, otherwise the cast throws
        // ClassCastException.
        when (val effect = viewEffect as MapEvent) {
            is SendOutput -> sendOutput(effect.output)
            is OpenSupportEffect -> launchSupportIntent()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.sendAction(ReturnToRewardsAction)
    }

    private fun launchSupportIntent() {
        // requireActivity() throws IllegalStateException if the fragment is not attached when the
        // support effect arrives.
        intentLauncher.launchUrl(
            activity = requireActivity(),
            url = getString(R.string.rewards_link_chat_support),
            openInternally = false,
        )
    }

    /**
     * Internal visibility lets other code in this module push ReturnToRewardsTabAction into this
     * screen's view model.
     */
    internal fun handleReturnToRewardsTab() {
        viewModel.sendAction(ReturnToRewardsTabAction)
    }

    override fun onDestroy() {
        // These lists are reached through the RewardsCoordinatorFragment class rather than an
        // instance, so they outlive this fragment and are emptied before it is destroyed.
        RewardsCoordinatorFragment.initialRewardsMap = emptyList()
        RewardsCoordinatorFragment.initialRewardsList = emptyList()
        super.onDestroy()
    }

    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val REWARDS_LANDING_KEY = "rewards_landing_key"
    }
}
