/*
 * Hosts the rewards flow as a coordinator: it turns the child screens' outputs into view-model
 * actions and the view model's effects into child navigation. In onViewCreated it attaches the
 * permission handler and registers one output callback per child key. Each callback wraps its
 * output in a Handle action for RewardsViewModel. The view model answers through handleEffect,
 * which pops, finishes, reports the location permission back as InitializeAction, or configures a
 * DestinationState through the companion's configure functions. Landing navigation also starts
 * event collection once per instance, and list or map navigation stores its items in companion
 * lists that all instances share.
 */
package com.alleria.rewards.impl.coordinator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alleria.rewards.impl.blocker.RewardsBlockerOutput as BlockerListener
import app.coordinator.CoordinatorViewState
import dagger.hilt.android.AndroidEntryPoint
import com.alleria.rewards.impl.details.RewardsDetailsOutput as DetailsListener
import com.alleria.rewards.api.earnedrewards.EarnedRewardsOutput as EarnedRewardsListener
import app.events.EventEmitter
import app.ui2.addChildFragments
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput as HistoryListener
import app.parcel6.ItemModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.alleria.rewards.impl.landing.RewardsLandingOutput as LandingListener
import app.navigation.fragments.DestinationState
import app.rewards2.RewardsEvent as ListListener
import com.alleria.rewards.impl.map.RewardsMapOutput as MapListener
import permissions.PermissionHandler
import app.rewards.CheckLocationPermissionEffect
import app.rewards.DefaultOverlayContent
import app.rewards.FinishEffect
import app.rewards.HandleEarnedRewardsOutput
import app.rewards.HandleLandingOutput
import app.rewards.HandleListOutput
import app.rewards.HandleMapOutput
import app.rewards.HandleRewardsBlockerOutput
import app.rewards.HandleRewardsDetailsOutput
import app.rewards.HandleRewardsEvent
import app.rewards.HandleRewardsHistoryOutput
import app.rewards.InitializeAction
import app.rewards.NavigateBackEffect
import app.rewards.NavigateToEarnedRewardsEffect
import app.rewards.NavigateToRewardsBlocker as NavigateToRewardsBlockerEffect
import app.rewards.NavigateToRewardsDetails as NavigateToRewardsDetailsEffect
import app.rewards.NavigateToRewardsHistory as NavigateToRewardsHistoryEffect
import app.rewards.RefreshRewards as NavigateToRewardsLandingEffect
import app.rewards.NavigateToRewardsList as NavigateToRewardsListEffect
import app.rewards.NavigateToRewardsMap as NavigateToRewardsMapEffect
import app.rewards.RewardsAction
import app.rewards.RewardsAction as RewardsEffect
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.rewards.RewardsViewModel
import util.topNonDialogFragment
import com.alleria.models.api.rewards.InStoreOffer
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.navigation.api.state.NoOutput
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.rewards.api.earnedrewards.EarnedRewardsInput
import com.alleria.rewards.api.rewardshistory.RewardsHistoryInput
import com.alleria.rewards.impl.blocker.RewardsBlockerFragment
import com.alleria.rewards.impl.blocker.RewardsBlockerInput
import com.alleria.rewards.impl.details.RewardsDetailsFragment
import com.alleria.rewards.impl.earnedrewards.EarnedRewardsFragment
import com.alleria.rewards.impl.history.RewardsHistoryFragment
import com.alleria.rewards.impl.landing.RewardsLandingFragment
import com.alleria.rewards.impl.map.RewardsMapFragment
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.searchlist.RewardsListFragment
import com.alleria.rewards.impl.searchlist.RewardsListInput

/**
 * Passes REWARDS_COORDINATOR_KEY to the base class. View state is always CoordinatorViewState, and
 * actions and effects share one type because RewardsEffect is only an alias of RewardsAction.
 */
@AndroidEntryPoint
internal class RewardsCoordinatorFragment :
    Hilt_RewardsCoordinatorFragment<NoInput, NoOutput, NoStateHolder, CoordinatorViewState, RewardsAction, RewardsEffect, RewardsViewModel>(
        REWARDS_COORDINATOR_KEY,
    ) {
    /**
     * Scoped to this fragment, so the same view model survives configuration changes and every
     * output callback and effect talks to one state holder.
     */
    override val viewModel: RewardsViewModel by viewModels()

    /**
     * Attached to this fragment in onViewCreated before any callback or effect below reads
     * isLocationGranted.
     */
    @Inject
    lateinit var permissionHandler: PermissionHandler

    /**
     * Its events are read only after the first landing navigation starts collection.
     */
    @Inject
    lateinit var eventHandler: EventEmitter

    /**
     * Guards collectEventUpdates so that repeated landing navigations do not start duplicate
     * collectors. It is not saved, so a recreated fragment starts at false again.
     */
    private var isCollectingEvents = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addChildFragments(RewardsDetailsFragment::class.java)
        permissionHandler.attachFragment(this)

        // The permission is read when each blocker output arrives, not when the callback is
        // registered, so a grant made while the blocker is shown is reflected in the action.
        registerForOutput<BlockerListener>("REWARDS_BLOCKER_KEY") {
            viewModel.dispatchOutput(
                HandleRewardsBlockerOutput(
                    output = it,
                    hasLocationPermission = permissionHandler.isLocationGranted(),
                ),
            )
        }

        // Every other child output is forwarded unchanged, wrapped in its matching Handle action,
        // and each string key pairs one child's output type with that action.
        registerForOutput<LandingListener>("rewards_landing_key") { viewModel.dispatchOutput(HandleLandingOutput(it)) }
        registerForOutput<MapListener>("rewards_map_key") { viewModel.dispatchOutput(HandleMapOutput(it)) }
        registerForOutput<ListListener>("rewards_list_key") { viewModel.dispatchOutput(HandleListOutput(it)) }
        registerForOutput<DetailsListener>("rewards_details_key") { viewModel.dispatchOutput(HandleRewardsDetailsOutput(it)) }
        registerForOutput<EarnedRewardsListener>("earned_rewards_key") { viewModel.dispatchOutput(HandleEarnedRewardsOutput(it)) }
        registerForOutput<HistoryListener>("rewards_history_key") { viewModel.dispatchOutput(HandleRewardsHistoryOutput(it)) }

        // The overlay content is set once per view, and its visibility is then driven only by
        // renderViewState.
        setOverlayContent(DefaultOverlayContent)
    }

    override fun renderViewState(viewState: ViewState) {
        // Precondition: the view model emits only CoordinatorViewState, because any other
        // ViewState makes this cast throw ClassCastException.
        viewState as CoordinatorViewState
        setContentVisibility(viewState.isContentVisible)
        setOverlayVisibility(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Effects not listed here do nothing. RefreshRewards is imported under the landing alias,
        // so a refresh effect navigates to landing again and may start event collection.
        when (effect) {
            is NavigateBackEffect -> popBackStack()
            is FinishEffect -> optionallyClearBackStackAndFinish(effect = effect)

            is CheckLocationPermissionEffect -> checkLocationPermissionThenInitialize()
            is NavigateToRewardsBlockerEffect -> navigateToRewardsBlocker(effect)
            is NavigateToRewardsLandingEffect -> navigateToRewardsLandingAndCollectEventUpdates()
            is NavigateToRewardsMapEffect -> navigateToRewardsMap(effect)
            is NavigateToRewardsListEffect -> navigateToRewardsList(effect)
            is NavigateToRewardsDetailsEffect -> navigateToRewardsDetails(effect)
            is NavigateToEarnedRewardsEffect -> navigateToEarnedRewards()
            is NavigateToRewardsHistoryEffect -> navigateToRewardsHistory(effect)
        }
    }

    private fun checkLocationPermissionThenInitialize() {
        // Completes a round trip: the view model asks through CheckLocationPermissionEffect and
        // gets the current grant back as InitializeAction.
        viewModel.dispatchOutput(InitializeAction(permissionHandler.isLocationGranted()))
    }

    private fun navigateToEarnedRewards() {
        // The configure function reference serves directly as the DestinationState lambda, because
        // earned rewards needs no effect data.
        navigateToFragment(::configureEarnedRewards)
    }

    private fun navigateToRewardsBlocker(effect: NavigateToRewardsBlockerEffect) {
        navigateToFragment { configureRewardsBlocker(effect, this) }
    }

    private fun navigateToRewardsDetails(effect: NavigateToRewardsDetailsEffect) {
        navigateToFragment { configureRewardsDetails(effect, this) }
    }

    private fun navigateToRewardsHistory(effect: NavigateToRewardsHistoryEffect) {
        navigateToFragment { configureRewardsHistory(effect, this) }
    }

    /**
     * Event collection starts only once landing is shown, and is launched only on the first call.
     */
    private fun navigateToRewardsLandingAndCollectEventUpdates() {
        navigateToFragment(::configureRewardsLanding)
        collectEventUpdates()
    }

    private fun navigateToRewardsList(effect: NavigateToRewardsListEffect) {
        // The list side is filled and the map side is cleared before navigating. For example, an
        // effect with 3 offers leaves initialRewardsList at size 3 and initialRewardsMap empty.
        initialRewardsList = effect.offerList
        initialRewardsMap = emptyList()

        navigateToFragment { configureRewardsList(effect, this) }
    }

    private fun navigateToRewardsMap(effect: NavigateToRewardsMapEffect) {
        // Mirrors the list case: the map items replace the map list and the offer list is emptied.
        initialRewardsMap = effect.mapItems
        initialRewardsList = emptyList()

        navigateToFragment { configureRewardsMap(effect, this) }
    }

    /**
     * On each resume, the topmost non-dialog child gets handleReturnToRewardsTab only if it is the
     * landing screen. A missing top fragment, or one of another type, gives null and nothing
     * happens.
     */
    override fun onResume() {
        super.onResume()
        (topNonDialogFragment(childFragmentManager) as? RewardsLandingFragment)?.handleReturnToRewardsTab()
    }

    private fun optionallyClearBackStackAndFinish(effect: FinishEffect) {
        if (effect.clearBackStack) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the child back stack.
            // finish runs whether or not the stack was cleared.
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        finish()
    }

    private fun collectEventUpdates() {
        if (isCollectingEvents) return
        // The flag is set before anything is launched, so any later call returns early even while
        // the coroutines are still starting.
        isCollectingEvents = true
        // Tab changes to rewards with an online offer's merchant (the view-online-offers link): RewardsCoordinatorCollector
        // (StickyEventCollector kind 5, a DeepLinkAction for the view model), which nothing started.
        lifecycleScope.launch { app.rewards.RewardsCoordinatorCollector(1, this@RewardsCoordinatorFragment).invoke(this) }
        // Runs in the fragment's lifecycleScope, not the view's, so collection continues after the
        // view is destroyed and stops only when the fragment itself is destroyed. Each event
        // becomes a HandleRewardsEvent action.
        lifecycleScope.launch {
            eventHandler.events.collect { event ->
                viewModel.dispatchOutput(HandleRewardsEvent(event))
            }
        }
    }

    companion object {
        // The output callbacks of onViewCreated as the shared lambda class hands them on
        // (app.rewards.RewardsCallback kinds 0-6, in the order they are registered).

        /** Kind 0: the blocker's output, with the location permission as it is now. */
        @JvmStatic
        fun dispatchSearchQuery(fragment: RewardsCoordinatorFragment, output: BlockerListener?): Any =
            fragment.viewModel.dispatchOutput(
                HandleRewardsBlockerOutput(
                    output = output,
                    hasLocationPermission = fragment.permissionHandler.isLocationGranted(),
                ),
            )

        /**
         * Forwards a landing output as HandleLandingOutput, the same as the landing callback, and
         * returns whatever dispatchOutput returns.
         */
        @JvmStatic
        fun dispatchMapEffect(fragment: RewardsCoordinatorFragment, output: LandingListener?): Any =
            fragment.viewModel.dispatchOutput(HandleLandingOutput(output))

        /**
         * Forwards a map output as HandleMapOutput, the same as the map callback.
         */
        @JvmStatic
        fun dispatchLocationState(fragment: RewardsCoordinatorFragment, output: MapListener?): Any =
            fragment.viewModel.dispatchOutput(HandleMapOutput(output))

        /**
         * Forwards a rewards list event as HandleListOutput, the same as the list callback.
         */
        @JvmStatic
        fun dispatchRewardsEvent(fragment: RewardsCoordinatorFragment, output: ListListener?): Any =
            fragment.viewModel.dispatchOutput(HandleListOutput(output))

        /**
         * Forwards a details output as HandleRewardsDetailsOutput.
         */
        @JvmStatic
        fun dispatchDetailsOutput(fragment: RewardsCoordinatorFragment, output: DetailsListener?): Any =
            fragment.viewModel.dispatchOutput(HandleRewardsDetailsOutput(output))

        /**
         * Forwards an earned rewards output as HandleEarnedRewardsOutput.
         */
        @JvmStatic
        fun dispatchFragmentLambda(fragment: RewardsCoordinatorFragment, output: EarnedRewardsListener?): Any =
            fragment.viewModel.dispatchOutput(HandleEarnedRewardsOutput(output))

        /**
         * Forwards a history output as HandleRewardsHistoryOutput, the last of the registered
         * kinds.
         */
        @JvmStatic
        fun dispatchUiState(fragment: RewardsCoordinatorFragment, output: HistoryListener?): Any =
            fragment.viewModel.dispatchOutput(HandleRewardsHistoryOutput(output))

        // The destinations the shared navigation lambda (app.withdraw2.NavigationStateLambda kinds 13-17)
        // configures as well as this fragment.
        internal fun configureEarnedRewards(destinationState: DestinationState) =
            with(destinationState) {
                // Earned rewards opens with both input flags false and a push animation.
                fragmentClass = EarnedRewardsFragment::class.java
                animationType = AnimationType.Push
                input(EarnedRewardsInput(false, false))
            }

        /**
         * Landing sets no animation type, so it keeps the DestinationState default, and it is
         * cancellable.
         */
        internal fun configureRewardsLanding(destinationState: DestinationState) = with(destinationState) {
            fragmentClass = RewardsLandingFragment::class.java
            input(NoInput)
            cancellable = true
        }

        internal fun configureRewardsMap(effect: NavigateToRewardsMapEffect, destinationState: DestinationState) =
            with(destinationState) {
                // Only the camera position goes into the input. navigateToRewardsMap stores the
                // effect's map items in initialRewardsMap instead.
                fragmentClass = RewardsMapFragment::class.java
                input(RewardsMapInput(effect.cameraPosition))
                animationType = AnimationType.Push
            }

        internal fun configureRewardsBlocker(
            effect: NavigateToRewardsBlockerEffect,
            destinationState: DestinationState,
        ) = with(destinationState) {
            // The blocker is cancellable, keeps the default animation, and its input carries only
            // the effect's blocker.
            fragmentClass = RewardsBlockerFragment::class.java
            cancellable = true
            input(RewardsBlockerInput(effect.blocker))
        }

        internal fun configureRewardsDetails(
            effect: NavigateToRewardsDetailsEffect,
            destinationState: DestinationState,
        ) = with(destinationState) {
            // Passes the effect's input through as is, and is the only destination here that uses
            // the Present animation.
            fragmentClass = RewardsDetailsFragment::class.java
            input(effect.input)
            animationType = AnimationType.Present
        }

        internal fun configureRewardsHistory(
            effect: NavigateToRewardsHistoryEffect,
            destinationState: DestinationState,
        ) = with(destinationState) {
            fragmentClass = RewardsHistoryFragment::class.java
            // History always hides the close button and takes its view type from the effect.
            input(RewardsHistoryInput(showClose = false, historyViewType = effect.historyViewType))
            animationType = AnimationType.Push
        }

        internal fun configureRewardsList(
            effect: NavigateToRewardsListEffect,
            destinationState: DestinationState,
        ) = with(destinationState) {
            fragmentClass = RewardsListFragment::class.java
            // The list input gets the category and the user location, while the offers themselves
            // are stored in initialRewardsList by navigateToRewardsList.
            input(RewardsListInput(effect.offerCategory, effect.userLocation))
            animationType = AnimationType.Push
        }

        /**
         * Passed to the base class constructor as this coordinator's key.
         */
        private const val REWARDS_COORDINATOR_KEY = "rewards_coordinator_key"

        /**
         * Companion state is shared by every instance in the process and is not saved with the
         * fragment. List and map navigation each fill one of these lists and empty the other.
         */
        internal var initialRewardsList: List<ItemModel> = emptyList()
        internal var initialRewardsMap: List<InStoreOffer> = emptyList()
    }
}
