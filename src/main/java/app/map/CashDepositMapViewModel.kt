package app.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.EventTracker
import app.coordinator.StateHolder
import app.coordinator.ViewState
import ui.theme.DarkModeChecker
import kotlinx.coroutines.flow.StateFlow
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
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CancellationException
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
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle) {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Initial camera is MapDefaults.DEFAULT_LOCATION at zoom 4 with tilt and bearing 0. It is
     * declared above the init block so it is already set when createStateHolder and
     * createViewState read it.
     */
    internal val cameraState: CameraPositionState = CameraPositionState(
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

    private suspend fun currentStateHolder() = getStateHolder() as CashDepositMapStateHolder

    // The inherited viewState's getter already has the JVM name getViewState.
    @Suppress("UNCHECKED_CAST")
    @JvmName("typedViewState")
    private fun getViewState() = viewState as StateFlow<CashDepositMapViewState>

    private suspend fun updateHolder(transform: CashDepositMapStateHolder.() -> CashDepositMapStateHolder) =
        updateStateHolder { (it as CashDepositMapStateHolder).transform() }

    private suspend fun refreshViewState(action: InitializeWithPermission) {
        // Runs once. Later permission changes arrive as LocationPermissionToggled actions and go through
        // onToggleChanged.
        if (currentStateHolder().isInitialized) return

        val cachedPermission = action.flag
        // This suspends for up to the 2000 ms timeout, so isInitialized is set only after the
        // fetch returns.
        fetchLocation(cachedPermission)
        updateHolder {
            copy(isInitialized = true,
            hasLocationPermission = action.flag)
        }
        // Show the toggle state that matches the permission
        val toggleStatus = chooseIconRes(action.flag)
        _viewState.emit(
            getViewState().value.copy(
                locationButtonRes = toggleStatus
            )
        )
    }

    private suspend fun startCollecting(action: FetchCashDepositLocations) {
        // Show a loading indicator while the search runs
        _viewState.emit(
            getViewState().value.copy(isLoading = true)
        )
        // Cancels the previous search so only the latest request's job stays active.
        mapJob?.cancel()
        mapJob = viewModelScope.launch(dispatcher) {
            when (val response = cydeVelRepository.searchCashDepositLocations(action)) {
                is Success -> {
                    // The previous results stay as pending ones, so the map keeps their markers
                    // while the new ones are drawn.
                    updateHolder { copy(locationsCache = locationsCache.apply { pendingResults = results; results = response.value }) }
                    _viewState.emit(getViewState().value.copy(isLoading = false, locations = currentStateHolder().toClusterItems()))
                }
                is Failure -> {
                    ErrorReporter.logApiError(logger, response.value)
                    _viewState.emit(getViewState().value.copy(isLoading = false))
                }
            }
        }
    }

    private suspend fun refreshHolder() {
        // Clear the current selection
        updateHolder { copy(selectedLocation = null) }
        // Update the view state with the holder's clusterItems and no selected merchant
        _viewState.emit(
            getViewState().value.copy(
                locations = currentStateHolder().toClusterItems(),
                selectedLocation = null
            )
        )
    }

    private suspend fun loadPreferences() {
        val io = commonRepository.loadCommonData()
        if (io.madeDecisionAboutLocationPermissions) {
            emitEvent(CheckPermissionAndInitialize)
        } else {
            emitEvent(CheckLocationPermission)
            // Set after the first event, so every later call takes the other branch.
            commonRepository.saveCommonData { it.copy(madeDecisionAboutLocationPermissions = true) }
        }
    }

    private suspend fun onMerchantSelected(action: HandleClusterItemClick) {
        val previouslySelectedLocation = currentStateHolder().selectedLocation
        // Check if user clicked on the same marker
        if (action.clusterItem == previouslySelectedLocation) return

        // The holder is updated first so toClusterItems below reflects the new selection.
        updateHolder { copy(selectedLocation = CashDepositClusterItem.SelectedMerchant(action.clusterItem.merchant, null)) }

        // Show the selected merchant on top of the map
        val convertedMerchant = action.clusterItem.merchant
        _viewState.emit(
            getViewState().value.copy(
                locations = currentStateHolder().toClusterItems(),
                selectedLocation = convertedMerchant
            )
        )

        // A null zoom keeps the current zoom level.
        moveCamera(LatLng(convertedMerchant.latitude, convertedMerchant.longitude), null)
    }

    /**
     * Move the camera to user's current location, or ask for the location permission when it is missing.
     */
    private suspend fun zoomToCurrentLocation() {
        val stateHolder = currentStateHolder()
        if (stateHolder.hasLocationPermission) {
            // Without a successful fetch, userLocation is still the initial camera target from
            // createStateHolder.
            moveCamera(
                newLatLng = stateHolder.userLocation,
                zoomToUse = 9f
            )
        } else {
            // Request permission
            emitEvent(ShowLocationRationale)
        }
    }

    private suspend fun emitFlag(flag: Boolean) {
        val isInitiallyLoaded = currentStateHolder().isInitialized
        // Flags sent before initialization are dropped. refreshViewState applies the permission
        // then.
        if (isInitiallyLoaded) sendAction(
            LocationPermissionToggled(flag)
        )
    }

    /**
     * Send the action that matches the location permission result.
     * @param result [HandlePermissionResult] The current state of the location permission
     */
    private suspend fun onPermissionResult(result: HandlePermissionResult) {
        val permission = result.permissionResult
        when (permission) {
            PermissionStatus.GRANTED, PermissionStatus.DENIED -> Unit
            // A rationale is needed before asking again
            PermissionStatus.SHOW_RATIONALE -> {
                emitEvent(ShowLocationRationale)
                return
            }
        }

        // Determine if the user granted or denied the location permission
        val isGranted = permission == PermissionStatus.GRANTED

        // If StateHolder is already initialized, we can just update the location permission
        // Otherwise, we need to prepare an action to initialize the StateHolder accordingly
        val isInitiallyLoaded = currentStateHolder().isInitialized
        // Before initialization, the result becomes InitializeWithPermission so refreshViewState sets up the
        // holder. After that, only the flag changes.
        if (isInitiallyLoaded) {
            sendAction(
                LocationPermissionToggled(isGranted)
            )
        } else {
            sendAction(
                InitializeWithPermission(isGranted)
            )
        }
    }

    /**
     * Update the state holder and the view state after the location toggle changed.
     * @param flag [Boolean] The new state of the toggle
     */
    private suspend fun onToggleChanged(flag: Boolean) {
        // Current state of the toggle (whether location permission is granted or not)
        val currentToggleState = currentStateHolder().hasLocationPermission
        // Avoid fetching the location if the toggle state hasn't changed
        if (flag == currentToggleState) return

        // Start fetching the current LatLong
        if (flag) fetchCurrentLocation()
        // Store the new toggle state
        updateHolder { copy(hasLocationPermission = flag) }

        // Selected icon belongs to the current toggle state
        val toggleStatus = chooseIconRes(flag)
        _viewState.emit(
            getViewState().value.copy(
                locationButtonRes = toggleStatus
            )
        )
    }

    /**
     * Fetch the user's location and move the camera there at city zoom level.
     * Errors are logged and otherwise ignored.
     * @param cachedPermission [Boolean] If true, the location is requested from [timer], else from [delayer]
     */
    private suspend fun fetchLocation(cachedPermission: Boolean) {
        val logger by LoggerTagDelegate()
        try {
            // Both sources get the same 2000 ms limit. The true branch uses timer, the false
            // branch uses delayer.
            val result = if (cachedPermission) {
                timer.searchWithTimeout(2000L)
            } else {
                delayer.getCurrentLocation(2000L)
            }
            when (result) {
                is Success -> {
                    // lastLocation may be null (no fix yet): nothing to move to then.
                    val location = result.value?.let { LatLng(it.latitude, it.longitude) } ?: return
                    updateHolder { copy(userLocation = location) }
                    moveCamera(location, 9f)
                }
                is Failure -> ErrorReporter.logApiError(logger, result.value)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Exceptions are logged and not rethrown, so the caller continues as if the lookup
            // produced nothing.
            val error = UnknownError(
                e,
                905,
                DialogContent.Error(errorCode = 905)
            )
            LoggerTagDelegate.logException(logger, e)
            Either.failure(error)
        }
    }

    /**
     * Each action runs in its own coroutine on dispatcher. Nothing here orders two actions sent
     * back to back.
     */
    fun sendAction(action: ConfirmedTotal) {
        viewModelScope.launch(dispatcher) {
            handleAction(action)
        }
    }

    /**
     * The merchant's address on one line ("12 Main St, Austin, TX 78701"), which the fragment hands to the maps
     * app as its geo query.
     */
    private fun directionsQuery(merchant: com.alleria.models.api.mastercard.Merchant): String =
        listOf(merchant.address.streetLines.replace('\n', ' '), merchant.address.cityLine)
            .filter { it.isNotBlank() }
            .joinToString(", ")

    /** Hands each action of the screen, and the ones this view model sends itself, to its step. */
    suspend fun handleAction(action: ConfirmedTotal) {
        when (action) {
            is MapReady -> loadPreferences()
            is FetchCashDepositLocations -> startCollecting(action)
            is HandleClusterItemClick -> onMerchantSelected(action)
            is CloseMerchantDetails -> refreshHolder()
            is CurrentLocationClicked -> zoomToCurrentLocation()
            is HandlePermissionResult -> onPermissionResult(action)
            is LocationServicesChanged -> emitFlag(action.enabled)
            is InitializeWithPermission -> refreshViewState(action)
            is LocationPermissionToggled -> onToggleChanged(action.flag)
            is GetDirections -> emitEvent(LaunchDirectionsApp(directionsQuery(action.merchant)))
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
        val logger by LoggerTagDelegate()
        try {
            val result = timer.searchWithTimeout(2000L)
            when (result) {
                is Success -> {
                    // lastLocation may be null (no fix yet): nothing to move to then.
                    val location = result.value?.let { LatLng(it.latitude, it.longitude) } ?: return
                    updateHolder { copy(userLocation = location) }
                    moveCamera(location, null)
                }
                is Failure -> ErrorReporter.logApiError(logger, result.value)
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            val error = UnknownError(
                e,
                905,
                DialogContent.Error(errorCode = 905)
            )
            LoggerTagDelegate.logException(logger, e)
            Either.failure(error)
        }
    }

    @JvmName("savedStateHandleOf")
    fun getSavedStateHandle(): SavedStateHandle {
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
            locationsCache = RollingMapResultsCache()
        )
    }

    override fun createViewState(stateHolder: StateHolder): CashDepositMapViewState {
        stateHolder as CashDepositMapStateHolder
        // Starts as loading, with the toggle icon for no location permission, because the holder
        // starts with hasLocationPermission false.
        return CashDepositMapViewState(
            isLoading = true,
            locations = stateHolder.toClusterItems(),
            cameraState = cameraState,
            selectedLocation = null,
            locationButtonRes = chooseIconRes(stateHolder.hasLocationPermission),
            isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled()
        )
    }
}
