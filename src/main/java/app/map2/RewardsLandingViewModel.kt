/*
 * Drives a rewards landing screen: a state holder keeps the user location, earned balance and four
 * offer lists, and a view state built from it feeds the screen. Every event enters through
 * handleAction or sendAction, which starts a coroutine on the injected dispatcher and routes the
 * event to a suspend method. A location request stores the location, moves the map camera and
 * sends LoadRewards. LoadRewards fetches five landing sections, writes them into the holder and
 * then zooms the map to them. Taps are emitted as SendOutput events whose lists and location are
 * read from the holder at tap time.
 */
package app.map2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.signup.send.SendCodeDefaults as AuthHandler
import app.analytics2.EventTracker as Analytics
import app.braze.BrazeTracker
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.conversation.GeocoderHolder as Delayer
import app.rewards.model.RewardsProgram
import app.model.NTuple2
import app.model.NTuple5
import app.model.either
import app.preauth.RewardsRepository
import app.sorting.SortingComparator
import ui.theme.DarkModeChecker as DarkModeEnabled
import location2.AtmSearchClient as Timer
import app.util.plus
import kotlinx.collections.immutable.toImmutableList as toReadOnlyList
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.rewards.impl.landing.RewardsLandingStateHolder
import com.alleria.rewards.impl.landing.RewardsLandingOutput
import storeoffers.HandleInStoreOfferClick
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * requestLocation uses timer when precise location is asked for and delayer otherwise; both are
 * called with the same 2000L argument.
 */
class RewardsLandingViewModel(
    private val authHandler: AuthHandler,
    private val brazeTracker: BrazeTracker,
    private val analytics: Analytics,
    private val rewardsRepository: RewardsRepository,
    private val timer: Timer,
    private val delayer: Delayer,
    private val isDarkModeEnabled: DarkModeEnabled,
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    override val savedStateHandle = savedStateHandle

    /**
     * "--" is shown until a balance arrives, and DEFAULT_LATLNG marks that no location has been
     * found yet; the trailing positional arguments start as null.
     */
    override fun createStateHolder(): StateHolder = RewardsLandingStateHolder(
        earnedRewardsBalance = "--",
        hasLocationPermission = true,
        userLocation = DEFAULT_LATLNG,
        null,
        null,
        null,
        null
    )

    /**
     * Only the balance and location come from the holder; every other flag starts at a fixed
     * value, and dark mode is read once, when the view state is built.
     */
    override fun createViewState(holder: StateHolder): ViewState {
        with(holder as RewardsLandingStateHolder) {
            return RewardsLandingViewState(
                earnedRewardsBalance = earnedRewardsBalance,
                userLocation = userLocation,
                false,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                true,
                false,
                isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled()
            )
        }
    }

    init {
        initialize()
    }

    suspend fun refreshLocation() {
        // The pull-to-refresh flag is cleared in loadRewardsForLocation's onError.
        updateViewState<RewardsLandingViewState> { this.copy(isLoadingFromPullToRefresh = true) }
        // sendAction launches the load in a new coroutine, so this returns before the reload
        // finishes.
        sendAction(LandingStateHolderAction.LoadRewards(getStateHolder<RewardsLandingStateHolder>().userLocation))
    }

    suspend fun delayedLoad(action: LandingStateHolderAction.ScreenViewed) {
        // Both page-view events are logged on every call, including the first load, because they
        // come before the isFirstLoad check.
        brazeTracker.logCustomEvent("rewards:landing|root:pageview")
        analytics.track("rewards:landing|root:pageview")
        if (isFirstLoad()) return
        // On later loads, the stored permission and the map reveal wait 500 ms.
        delay(500L)
        // The stored permission follows what the fragment read (the no-connect dialog shows without it).
        updateStateHolder<RewardsLandingStateHolder> { copy(hasLocationPermission = action.hasLocationPermission) }
        updateViewState<RewardsLandingViewState> {
            copy(hasLocationPermission = action.hasLocationPermission, showMap = true)
        }
    }

    suspend fun loadRewardsForLocation(location: LatLng) {
        val latitude = location.latitude
        val longitude = location.longitude
        // The enabled features are fetched here for the request, and updateLists fetches them
        // again to decide the sort.
        val features = rewardsRepository.getEnabledFeatures()
        // If any bind below fails, the block stops there and onError clears both loading flags, so
        // no partial sections are stored.
        either(
            logErrors = true,
            onError = {
                updateViewState<RewardsLandingViewState> { copy(isLoading = false, isLoadingFromPullToRefresh = false) }
            }
        ) {
            val results = coroutineScope {
                rewardsRepository.getLandingSections(latitude, longitude, features, authHandler.userId)
            }
            // stops at the first section that failed to load
            val sections = NTuple2(results.a.bind(), results.b.bind()) +
                results.c.bind() +
                results.d.bind() +
                results.e.bind()
            updateLists(sections)
            // This must run after updateLists, because zooming reads the lists just written into
            // the holder.
            rewardsAZoom()
            sections
        }
    }

    suspend fun requestLocation(action: LandingStateHolderAction.RequestLocation) {
        // after the first load a known user location is kept
        if (!isFirstLoad() && getStateHolder<RewardsLandingStateHolder>().userLocation != DEFAULT_LATLNG) return
        either(
            logErrors = true,
            onError = {
                updateStateHolder<RewardsLandingStateHolder> { copy(hasLocationPermission = !action.usePreciseLocation) }
                updateViewState<RewardsLandingViewState> { copy(showMap = true, isLoading = false) }
            }
        ) {
            val location = if (action.usePreciseLocation) {
                timer.getCurrentLocation(2000L)
            } else {
                delayer.getCurrentLocation(2000L)
            }.asLatLng().bind()
            // The holder is updated before LoadRewards is sent, so the load and any later taps see
            // the new location.
            updateStateHolder<RewardsLandingStateHolder> { copy(userLocation = location, hasLocationPermission = true) }
            withMap { moveCamera(location) }
            sendAction(LandingStateHolderAction.LoadRewards(location))
        }
    }

    /** The landing screen's actions (RewardsScreen hands them on untyped), run as sendAction runs them. */
    fun handleAction(action: Any?) {
        // Values that are not a RewardsEvent are dropped without notice.
        if (action is RewardsEvent) sendAction(action)
    }

    fun sendAction(action: RewardsEvent) {
        // Each action gets its own coroutine in viewModelScope, so actions are not queued and two
        // loads can run at the same time.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is LandingStateHolderAction.LoadRewards -> loadRewardsForLocation(action.location)
                is LandingStateHolderAction.ScreenViewed -> delayedLoad(action)
                is LandingStateHolderAction.RequestLocation -> requestLocation(action)
                LandingStateHolderAction.Refresh -> refreshLocation()
                // The camera moves to the stored location, which is (0,0) if none was ever found.
                LandingStateHolderAction.Recenter -> observeLocation()
                LandingStateHolderAction.ViewEarnedRewards -> emitEvent(SendOutput(RewardsLandingOutput.ViewEarnedRewardsClicked))
                // The fragment's start and resume: a location is asked for (precise when permitted),
                // and each showing counts as a page view.
                is Initialize -> requestLocation(LandingStateHolderAction.RequestLocation(action.hasLocationPermission))
                is HandleOnResume -> delayedLoad(LandingStateHolderAction.ScreenViewed(action.hasLocationPermission))
                // Taps go to the coordinator as the landing's outputs.
                is HandleOfferItemClick -> emitEvent(SendOutput(RewardsLandingOutput.OfferItemClicked(action.item, getStateHolder<RewardsLandingStateHolder>().userLocation)))
                is HandleInStoreOfferClick -> emitEvent(SendOutput(RewardsLandingOutput.OfferItemClicked(action.offer, getStateHolder<RewardsLandingStateHolder>().userLocation)))
                is HandleMapFullScreenClick -> emitEvent(
                    SendOutput(RewardsLandingOutput.MapFullScreenClicked(getStateHolder<RewardsLandingStateHolder>().nearbyOffers.orEmpty(), action.cameraPosition))
                )
                // "View all" under a section (ConnectedAccountsNavigation kinds 7, 6, 5) opens that section's offers.
                MapZoomOut -> getStateHolder<RewardsLandingStateHolder>().let {
                    // One holder snapshot supplies both the list and the location.
                    emitEvent(SendOutput(RewardsLandingOutput.ViewAllNearbyOffersClicked(it.nearbyOffers.orEmpty(), it.userLocation)))
                }
                // Sends an empty list when the exclusive offers have not loaded.
                MapZoomIn -> emitEvent(SendOutput(RewardsLandingOutput.ViewAllExclusiveOffersClicked(getStateHolder<RewardsLandingStateHolder>().exclusiveOffers.orEmpty())))
                // Sends an empty list when the online offers have not loaded.
                MapRecenter -> emitEvent(SendOutput(RewardsLandingOutput.ViewAllOnlineOffersClicked(getStateHolder<RewardsLandingStateHolder>().onlineOffers.orEmpty())))
                else -> Unit
            }
        }
    }

    suspend fun observeLocation() {
        getStateHolder<RewardsLandingStateHolder>().userLocation.let { location ->
            withMap { moveCamera(location) }
            sendAction(LandingStateHolderAction.LoadRewards(location))
        }
    }

    /**
     * By position, a holds the nearby offers, b the online offers, c the exclusive offers, d the
     * featured offers and e the balance; the local names do not follow this.
     */
    suspend fun updateLists(it: NTuple5) {
        val holder = getStateHolder<RewardsLandingStateHolder>()
        val rewardLocationItems = it.b
        val savedPlaces = it.c
        val yourMap = it.d
        val balance = it.e
        val location = holder.userLocation
        // The nearby offers are sorted by SortingComparator around the stored location only when
        // RewardsProgram.isEmptyList holds for the features; otherwise the repository order is
        // kept, and a null list stays null.
        val locations = if (RewardsProgram.isEmptyList(rewardsRepository.getEnabledFeatures())) {
            it.a?.sortedWith(SortingComparator(location, 0))
        } else {
            it.a
        }
        updateStateHolder<RewardsLandingStateHolder> {
            copy(
                earnedRewardsBalance = balance ?: holder.earnedRewardsBalance,
                nearbyOffers = locations,
                onlineOffers = rewardLocationItems,
                exclusiveOffers = savedPlaces,
                featuredOffers = yourMap
            )
        }
    }

    suspend fun rewardsAZoom() {
        // This reads the holder after updateLists, so the zoom sees the new lists.
        val holder = getStateHolder<RewardsLandingStateHolder>()
        withMap { zoomToRewards(holder) }
    }

    companion object {
        /**
         * Compared in requestLocation to decide whether a location is still missing.
         */
        val DEFAULT_LATLNG = LatLng(0.toDouble(), 0.toDouble())

        // Takes the first [integer] items when a limit is given; an empty list yields null.
        fun <T> selectLocation(
            integer: Int?,
            list: List<T>
        ): ReadOnlyList<T>? {
            // With integer 2 and [x, y, z] the result is [x, y]; with integer 5 and [x] it is [x];
            // with 0 and a non-empty list it is an empty list, not null; a negative limit makes
            // take throw.
            if (integer != null) {
                (if (list.isEmpty()) null else list)?.let {
                    it.take(integer).toReadOnlyList()
                }?.let {
                    return it
                }
            }
            // This is reached when no limit is given or the list is empty: the whole list comes
            // back as read-only, or null when it is empty.
            return (if (list.isEmpty()) null else list)?.toReadOnlyList()
        }
    }

}
