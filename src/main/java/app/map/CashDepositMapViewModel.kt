package app.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.conversation.GeocoderHolder
import app.ui3.ErrorReporter
import app.geo.MapDefaults
import location2.AtmSearchClient
import app.logging.Logger2
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import app.maps.ui.chooseIconRes
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import permissions.PermissionStatus
import app.preauth.CydeVelRepository
import app.preauth.PreAuthCommonStorageHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.maps.api.util.RollingMapResultsCache
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CashDepositMapViewModel(
    private val commonRepository: PreAuthCommonStorageHandler,
    private val cydeVelRepository: CydeVelRepository,
    private val timer: AtmSearchClient,
    private val delayer: GeocoderHolder,
    private val isDarkModeEnabled: DarkModeChecker,
    private val locationSource: EventTracker,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel<CashDepositMapStateHolder, CashDepositMapViewState>(savedStateHandle) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Initial camera is MapDefaults.DEFAULT_LOCATION at zoom 4 with tilt and bearing 0. It is
     * declared above the init block so it is already set when createStateHolder and
     * createViewState read it.
     */
    private val cameraState: CameraPositionState = CameraPositionState(
        CameraPosition(
            MapDefaults.DEFAULT_LOCATION,
            4f,
            DEFAULT_INT.toFloat(),
            DEFAULT_INT.toFloat()
        )
    )

    private var mapJob: Job? = null

    init {
        initialize()
    }

    private suspend fun refreshViewState(action: ValsaVexLandingAction.LabelsLoaded) {
        // Runs once. Later permission changes arrive as Flag actions and go through
        // onToggleChanged.
        if (getStateHolder().isInitialized) return

        val cachedPermission = action.flag
        // This suspends for up to the 2000 ms timeout, so isInitialized is set only after the
        // fetch returns.
        fetchLocation(cachedPermission)
        updateStateHolder {
            isInitialized = true
            hasLocationPermission = action.flag
        }
        // Show the toggle state that matches the permission
        val toggleStatus = chooseIconRes(action.flag)
        _viewState.emit(
            getViewState().value.copy(
                cachedMerchants = toggleStatus
            )
        )
    }

    private suspend fun startCollecting(action: ItemList) {
        // Show a loading indicator while the search runs
        _viewState.emit(
            getViewState().value.copy(isLoading = true)
        )
        // Cancels the previous search so only the latest request's job stays active.
        mapJob?.cancel()
        mapJob = viewModelScope.launch(dispatcher) {
            cydeVelRepository.searchCashDepositLocations(action)
        }
    }

    private suspend fun refreshHolder() {
        // Clear the current selection
        updateStateHolder { selectedLocation = null }
        // Update the view state with the holder's clusterItems and no selected merchant
        _viewState.emit(
            getViewState().value.copy(
                clusterItems = getStateHolder().toClusterItems(),
                selectedMerchant = null
            )
        )
    }

    private suspend fun loadPreferences() {
        val io = commonRepository.loadCommonData()
        if (io.madeDecisionAboutLocationPermissions) {
            emitEvent(ConfirmationViewModel)
        } else {
            emitEvent(ConfirmedTotal)
            // Set after the first event, so every later call takes the other branch.
            commonRepository.updateCommonData { it.copy(madeDecisionAboutLocationPermissions = true) }
        }
    }

    private suspend fun onMerchantSelected(action: OutputEffect) {
        val previouslySelectedLocation = getStateHolder().selectedLocation
        // Check if user clicked on the same marker
        if (action.item == previouslySelectedLocation) return

        // The holder is updated first so toClusterItems below reflects the new selection.
        updateStateHolder { selectedLocation = action.item }

        // Show the selected merchant on top of the map
        val convertedMerchant = action.item.toMerchant()
        _viewState.emit(
            getViewState().value.copy(
                clusterItems = getStateHolder().toClusterItems(),
                selectedMerchant = convertedMerchant
            )
        )

        // A null zoom keeps the current zoom level.
        moveCamera(action.item.getPosition(), null)
    }

    /**
     * Move the camera to user's current location, or ask for the location permission when it is missing.
     */
    private suspend fun zoomToCurrentLocation() {
        val stateHolder = getStateHolder()
        if (stateHolder.hasLocationPermission) {
            // Without a successful fetch, userLocation is still the initial camera target from
            // createStateHolder.
            moveCamera(
                newLatLng = stateHolder.userLocation,
                zoomToUse = 9f
            )
        } else {
            // Request permission
            emitEvent(LocationPermissionNeeded)
        }
    }

    private suspend fun emitFlag(flag: Boolean) {
        val isInitiallyLoaded = getStateHolder().isInitialized
        // Flags sent before initialization are dropped. refreshViewState applies the permission
        // then.
        if (isInitiallyLoaded) sendAction(
            ValsaVexLandingAction.Flag(flag)
        )
    }

    /**
     * Send the action that matches the location permission result.
     * @param result [PermissionResult] The current state of the location permission
     */
    private suspend fun onPermissionResult(result: PermissionResult) {
        val permission = result.status
        when (permission) {
            PermissionStatus.GRANTED, PermissionStatus.DENIED -> Unit
            // A rationale is needed before asking again
            PermissionStatus.SHOW_RATIONALE -> {
                emitEvent(LocationPermissionNeeded)
                return
            }
        }

        // Determine if the user granted or denied the location permission
        val isGranted = permission == PermissionStatus.GRANTED

        // If StateHolder is already initialized, we can just update the location permission
        // Otherwise, we need to prepare an action to initialize the StateHolder accordingly
        val isInitiallyLoaded = getStateHolder().isInitialized
        // Before initialization, the result becomes LabelsLoaded so refreshViewState sets up the
        // holder. After that, only the flag changes.
        if (isInitiallyLoaded) {
            sendAction(
                ValsaVexLandingAction.Flag(isGranted)
            )
        } else {
            sendAction(
                ValsaVexLandingAction.LabelsLoaded(isGranted)
            )
        }
    }

    /**
     * Update the state holder and the view state after the location toggle changed.
     * @param flag [Boolean] The new state of the toggle
     */
    private suspend fun onToggleChanged(flag: Boolean) {
        // Current state of the toggle (whether location permission is granted or not)
        val currentToggleState = getStateHolder().hasLocationPermission
        // Avoid fetching the location if the toggle state hasn't changed
        if (flag == currentToggleState) return

        // Start fetching the current LatLong
        if (flag) fetchCurrentLocation()
        // Store the new toggle state
        updateStateHolder { hasLocationPermission = flag }

        // Selected icon belongs to the current toggle state
        val toggleStatus = chooseIconRes(flag)
        _viewState.emit(
            getViewState().value.copy(
                cachedMerchants = toggleStatus
            )
        )
    }

    /**
     * Fetch the user's location and move the camera there at city zoom level.
     * Errors are logged and otherwise ignored.
     * @param cachedPermission [Boolean] If true, the location is requested from [timer], else from [delayer]
     */
    private suspend fun fetchLocation(cachedPermission: Boolean) {
        val logger = Logger2()
        try {
            // Both sources get the same 2000 ms limit. The true branch uses timer, the false
            // branch uses delayer.
            val result = if (cachedPermission) {
                timer.searchWithTimeout(2000L)
            } else {
                delayer.lookupLocation(2000L)
            }
            when (result) {
                is Success -> {
                    val location = result.value
                    updateStateHolder { userLocation = location }
                    moveCamera(location, 9f)
                }
                is Failure -> ErrorReporter.logApiError(LoggerTagDelegate.tagOf(logger), result.error)
            }
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so the caller continues as if the lookup
            // produced nothing.
            val error = UnknownError(
                throwable = e,
                code = 905,
                dialogContent = DialogContent.Error(errorCode = 905)
            )
            LoggerRegistry.logException(LoggerTagDelegate.tagOf(logger), e)
            Either.failure(error)
        }
    }

    /**
     * Each action runs in its own coroutine on dispatcher. Nothing here orders two actions sent
     * back to back.
     */
    fun sendAction(action: ValsaVexLandingAction) {
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }

    /**
     * The animation is launched on mainDispatcher and not awaited, so this returns before the
     * camera moves.
     */
    private fun moveCamera(newLatLng: LatLng, zoomToUse: Float? = null) {
        // With a null zoom, the current zoom is reused, for example 4 before any move.
        val zoomLevel = zoomToUse ?: cameraState.position.zoom
        viewModelScope.launch(mainDispatcher) {
            cameraState.animate(CameraUpdateFactory.newLatLngZoom(newLatLng, zoomLevel))
        }
    }

    /**
     * Fetch the current LatLong of the user and move the camera there, keeping the current zoom.
     * Errors are logged and otherwise ignored.
     */
    private suspend fun fetchCurrentLocation() {
        val logger = Logger2()
        try {
            val result = timer.searchWithTimeout(2000L)
            when (result) {
                is Success -> {
                    val location = result.value
                    updateStateHolder { userLocation = location }
                    moveCamera(location, null)
                }
                is Failure -> ErrorReporter.logApiError(LoggerTagDelegate.tagOf(logger), result.error)
            }
        } catch (e: Exception) {
            val error = UnknownError(
                throwable = e,
                code = 905,
                dialogContent = DialogContent.Error(errorCode = 905)
            )
            LoggerRegistry.logException(LoggerTagDelegate.tagOf(logger), e)
            Either.failure(error)
        }
    }

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    override fun createStateHolder(): CashDepositMapStateHolder {
        // This is MapDefaults.DEFAULT_LOCATION until the camera has moved.
        val cachedLatLong = cameraState.position.target
        return CashDepositMapStateHolder(
            isInitialized = false,
            userLocation = cachedLatLong,
            selectedLocation = null,
            hasLocationPermission = false,
            cachedMerchants = RollingMapResultsCache()
        )
    }

    override fun createViewState(stateHolder: CashDepositMapStateHolder): CashDepositMapViewState {
        // Starts as loading, with the toggle icon for no location permission, because the holder
        // starts with hasLocationPermission false.
        return CashDepositMapViewState(
            isLoading = true,
            clusterItems = stateHolder.toClusterItems(),
            cameraState = cameraState,
            selectedMerchant = null,
            cachedMerchants = chooseIconRes(stateHolder.hasLocationPermission),
            isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled()
        )
    }
}
