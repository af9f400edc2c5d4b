/*
 * Drives a rewards map screen. Each view action is launched on `dispatcher` and routed by
 * emitAction to a step that updates a RewardsMapStateHolder and a RewardsMapViewState built from
 * it; the holder carries the permission flag, the initialized flag, the user location and a
 * rolling results cache. createStateHolder seeds the shared camera and the cache, and
 * createViewState merges the cache's pending and current results into the shown items. Each map
 * move starts an offer query that cancels the previous one. Camera animation runs on
 * `effectDispatcher`, and one-off signals leave through emitEvent.
 */
package app.location

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import location2.AtmSearchClient
import app.logging.LoggerTagDelegate
import app.logging.logException as logw
import app.location.locationButtonIconRes as chooseIconRes
import app.location.Initialize as CardActionState
import app.location.LocationGranted as AgreementCompanion
import app.location.HandleOfferInfoClick as DialogEffect
import app.location.SendOutput as ConfirmedTotal
import app.location.FetchRewards as DetailType
import rewardsmap.OpenLocationSettings as ConfirmationViewModel
import app.coordinator.StateHolder
import rewardsmap.MapReady
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure
import app.preauth.RewardsRepository
import app.ui3.ErrorReporter
import app.ui3.mapPosition
import braze.BrazeUserUpdater
import ui.theme.DarkModeChecker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment
import com.alleria.rewards.impl.map.RewardsMapInput
import com.alleria.rewards.impl.map.RewardsMapOutput
import com.alleria.rewards.impl.map.RewardsMapStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RewardsMapViewModel(
    val rewardsRepository: RewardsRepository,
    private val locationSource: AtmSearchClient,
    private val analyticsTracker: EventTracker,
    private val brazeTracker: BrazeUserUpdater,
    private val isDarkModeEnabled: DarkModeChecker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val effectDispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    /**
     * Holds the latest query launched by refreshResults, so the next call can cancel it before
     * starting another.
     */
    private var pendingJob: Job? = null

    /**
     * One camera state is shared by every view state this class builds, and moveCameraTo animates
     * it. It starts at LatLng(0, 0) with zoom, tilt and bearing 0 until createStateHolder sets the
     * input position.
     */
    private val cameraState = CameraPositionState(CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f))

    init {
        initialize()
    }

    override fun createViewState(stateHolder: StateHolder): RewardsMapViewState {
        // Smart-casts the holder for the rest of the method; any other StateHolder type throws
        // ClassCastException here.
        stateHolder as RewardsMapStateHolder
        //getting data from cache
        val cachePending: List<RewardsMapItem> = stateHolder.rewardsCache.pendingResults
        val cacheResult: List<RewardsMapItem> = stateHolder.rewardsCache.results

        // Previous and latest results together, without duplicates
        val cache_combined = (cachePending union cacheResult).toList()

        val items = cache_combined.toPersistentList()

        val locationButton = chooseIconRes(stateHolder.hasLocationPermission)
        // Reward programs are read from the repository each time a view state is built.
        val rewardPrograms = rewardsRepository.getRewards()
        return RewardsMapViewState(
            isLoading = false,
            items = items.toPersistentList(),
            bottomSheetOffers = persistentListOf(),
            cameraState = cameraState,
            isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled(),
            hasLocationPermission = stateHolder.hasLocationPermission,
            locationButtonRes = locationButton,
            rewardPrograms = rewardPrograms,
        )
    }

    override fun createStateHolder(): RewardsMapStateHolder {
        val input = getInput()
        val initialPosition = input.cameraPosition
        // The starting results come from a property on RewardsCoordinatorFragment, read once when
        // the holder is created.
        val initialResults = RewardsCoordinatorFragment.initialRewardsMap

        // The camera is positioned before the holder is returned, so the first view state already
        // points at the input position.
        cameraState.position = initialPosition

        return RewardsMapStateHolder(
            isFirstMapFetch = false,
            hasLocationPermission = false,
            isInitialized = false,
            userLocation = initialPosition.target,
            rewardsCache = RollingMapResultsCache<RewardsMapItem>().apply {
                update(initialResults.map { RewardsMapItem(it, it.mapPosition()) })
            }
        )
    }

    /** The map screen's actions (EventForwarder kinds 0-3, the fragment's resume), run as dispatchAction runs them. */
    fun handleAction(action: LocationAction) = dispatchAction(action)

    /** Routes each action to its step. */
    private suspend fun emitAction(action: LocationAction) {
        when (action) {
            is HandleOnResume -> updateLocationPermission(action.hasLocationPermission)
            is CardActionState -> {
                // This marks the holder initialized and stores the permission flag before MapReady
                // goes out.
                trackPageView(action.hasLocationPermission)
                // The map is set up: the fragment may start its postponed enter transition.
                emitEvent(MapReady)
                // With permission, the map is centred on a freshly requested location.
                if (action.hasLocationPermission) requestLocation()
            }
            is LocationAccessTapped -> onLocationAccessTapped()
            is AgreementCompanion -> requestLocation()
            is DetailType -> refreshResults(action)
            is DialogEffect -> handleItemClicked(action)
            is HandleClusterClick -> updateViewState<RewardsMapViewState> {
                // A cluster tap fills the bottom sheet with that cluster's items.
                copy(bottomSheetOffers = action.cluster.items.toPersistentList())
            }
        }
    }

    fun dispatchAction(action: LocationAction) {
        // Each action gets its own coroutine and is not awaited, so the caller returns before the
        // step runs.
        viewModelScope.launch(dispatcher) {
            emitAction(action)
        }
    }

    suspend fun updateLocationPermission(granted: Boolean) {
        // A resume that arrives before initialization is re-dispatched as CardActionState, which
        // records the page view and the first permission state.
        if (!stateHolder().isInitialized) {
            dispatchAction(CardActionState(granted))
        } else {
            // Only if this is a new event, update the `hasLocationPermission` value.
            if (granted != stateHolder().hasLocationPermission && !isFirstLoad) {
                if (granted) {
                    // A new grant requests the location in a separate coroutine, while the flag
                    // and button icon update here.
                    dispatchAction(AgreementCompanion)
                }
                updateStateHolder<RewardsMapStateHolder> { copy(hasLocationPermission = granted) }
                val locationButton = chooseIconRes(granted)

                updateViewState<RewardsMapViewState> { copy(hasLocationPermission = granted, locationButtonRes = locationButton) }
            }
        }
    }

    suspend fun trackPageView(hasPermission: Boolean) {
        analyticsTracker.trackEvent("rewards:map|root:pageview")
        // The same event name is sent to both trackers.
        brazeTracker.braze.logCustomEvent("rewards:map|root:pageview")

        // Setting isInitialized sends later resumes through the change check in
        // updateLocationPermission.
        updateStateHolder<RewardsMapStateHolder> { copy(isInitialized = true, hasLocationPermission = hasPermission) }

        val locationButton = chooseIconRes(hasPermission)
        updateViewState<RewardsMapViewState> { copy(hasLocationPermission = hasPermission, locationButtonRes = locationButton) }
    }

    suspend fun refreshResults(cameraPosition: DetailType) {
        // While this flag is set, a call only clears it and skips the query.
        if (stateHolder().isFirstMapFetch) {
            updateStateHolder<RewardsMapStateHolder> { copy(isFirstMapFetch = false) }
            return
        }
        // Loading turns on before launch, and the launched job turns it off.
        updateViewState<RewardsMapViewState> { copy(isLoading = true) }
        // Cancel the previous query if it hasn't yet completed. If it has, this is a no-op.
        pendingJob?.cancel(null)
        pendingJob = viewModelScope.launch(dispatcher) {
            val center = cameraPosition.center
            // A failed query leaves the cache as it was (CoroutineStateUpdater kind 2 logs it).
            val results = (rewardsRepository.getOffers(center.latitude, center.longitude, cameraPosition.radius) as? Success)?.value.orEmpty()
            updateStateHolder<RewardsMapStateHolder> {
                // `apply` updates the existing cache object in place, so `copy` keeps the same
                // instance.
                copy(rewardsCache = rewardsCache.apply { update(results.map { RewardsMapItem(it, it.mapPosition()) }) })
            }
            // The holder is read again after the update, so the view gets the merged cache just
            // written.
            val cache = stateHolder().rewardsCache
            // This is the same pending-then-current merge as createViewState.
            updateViewState<RewardsMapViewState> { copy(isLoading = false, items = (cache.pendingResults union cache.results).toList().toPersistentList()) }
        }
    }

    suspend fun handleItemClicked(item: DialogEffect) {
        // The bottom sheet is cleared before the click is forwarded.
        updateViewState<RewardsMapViewState> { copy(bottomSheetOffers = persistentListOf()) }

        val item = item.offer
        val event = RewardsMapOutput.ItemClicked(
            item = item,
            userLocation = stateHolder().userLocation
        )

        // The output event is wrapped in ConfirmedTotal before it is emitted.
        emitEvent(ConfirmedTotal(event))
    }

    suspend fun onLocationAccessTapped() {
        analyticsTracker.trackEvent("rewards:map|root:locationAccess.tap")

        val holder = stateHolder()
        // If location permission has been granted, center the map on the most recently determined
        // user location.
        if (holder.hasLocationPermission) {
            // The stored location may be the starting camera target if no location request has
            // succeeded yet.
            moveCameraTo(holder.userLocation)
        } else {
            // Without permission, no camera move happens and ConfirmationViewModel is emitted
            // instead.
            emitEvent(ConfirmationViewModel)
        }
    }

    suspend fun requestLocation() {
        // The delegate supplies the log tag for both the failure report and the caught exception.
        val tagDelegate = LoggerTagDelegate()
        try {
            // Waits up to 2000 ms for a location and gets an Either back.
            val either = locationSource.searchWithTimeout(2000L)
            when (either) {
                is Success -> {
                    // A Success with a null location returns without moving the camera.
                    val location = either.value?.let { LatLng(it.latitude, it.longitude) } ?: return
                    updateStateHolder<RewardsMapStateHolder> { copy(userLocation = location) }
                    moveCameraTo(location)
                }
                is Failure -> ErrorReporter.reportError(tagOf(tagDelegate), either.value)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // logged.
            if (e is CancellationException) throw e
            // Any other exception is wrapped as an UnknownError with code 905 and error dialog
            // content, then logged.
            val error = UnknownError(
                error = e,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )
            tagOf(tagDelegate).logw(e)
            Either.failure(error)
        }
    }

    private fun moveCameraTo(position: LatLng) {
        // The animation runs in its own coroutine on `effectDispatcher`, so callers do not wait
        // for it to finish.
        viewModelScope.launch(effectDispatcher) {
            cameraState.animate(CameraUpdateFactory.newLatLng(position))
        }
    }
}
