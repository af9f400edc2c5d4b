/*
 * Drives a signup screen where the user picks one of a given list of locations on a list and a
 * map, and then confirms it. The input becomes a LocationSearchStateHolder, and createViewState
 * turns that into a LocationSearchViewState. Actions then change the state holder first, re-read
 * it, and copy the result into the view state. Map camera moves are launched on mainDispatcher.
 * They go through one MapCameraState instance that every view state shares. Confirming emits
 * either an SSO logout dialog or a SendOutput effect that carries a LocationSearchOutput.
 */
package app.jalrotor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.signup.send.SendCodeDefaults
import app.config.AppConfiguration
import app.analytics2.EventTracker
import app.preauth.PreAuthCommonStorageHandler
import app.coordinator.ViewState
import app.coordinator.ViewStateParcelable
import ui.theme.DarkModeChecker
import com.google.maps.android.SphericalUtil as GeoUtils
import app.location.locationButtonIconRes
import app.ui3.ErrorReporter
import app.logging.LoggerTagDelegate as LogScope
import app.diagnostics.loggerFor as logTag
import app.model.Failure
import app.model.Success
import app.model.UnknownError as UnknownApiError
import app.ui3.ErrorReporter as ApiErrorReporter
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import search.CheckLocationPermissions
import search.LocationPermissionState
import search.ViewCreated
import app.util.formatDistance
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchStateHolder
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import com.google.maps.android.compose.MarkerState as LocationMarkerHelper
import maps.MapCameraState

class LocationSearchViewModel(
    private val appConfiguration: AppConfiguration,
    val analytics: EventTracker,
    private val authHandler: SendCodeDefaults,
    private val delayer: location2.AtmSearchClient,
    private val isDarkModeEnabled: DarkModeChecker,
    private val commonRepository: PreAuthCommonStorageHandler,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    /**
     * A single instance handed to every view state, so animateTo calls here move the camera that
     * the screen already holds.
     */
    private val mapCameraState: MapCameraState

    init {
        // The starting camera is at 0,0 with zoom 11 and is replaced by the first update in
        // createViewState.
        val initialPos = CameraPosition(LatLng(0.0, 0.0), 11f, 0f, 0f)
        mapCameraState = MapCameraState(initialPos)

        initialize()
    }

    /**
     * The pageview is tracked only when loading turns on, not when it turns off.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            analytics.trackEvent("onboardingV2:employer|locationSelect:pageview")
        }
    }

    override fun createStateHolder(): StateHolder {
        // Only SearchLocation entries of the input list are kept. The selection and user position
        // start empty and the permission starts as false.
        val input = input as LocationSearchInput
        return LocationSearchStateHolder(
            flowReason = input.flowReason,
            orgId = input.orgId,
            searchString = input.searchString,
            locations = input.locations.filterIsInstance<SearchLocation>(),
            selectedLocation = null,
            userLocation = null,
            hasLocationPermission = false
        )
    }

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val state = stateHolder as LocationSearchStateHolder

        val locations = state.locations
        val firstLocation = locations.firstOrNull()
        // The camera centres on the first location at zoom 17. For example, a first location at
        // 40.7,-74.0 gives CameraPosition(40.7,-74.0, 17). An empty list falls back to 0,0.
        val initialCamPos = if(firstLocation != null) {
            LatLng(firstLocation.latitude, firstLocation.longitude)
        } else {
             null
        }

        val position = CameraPosition(initialCamPos ?: LatLng(0.0, 0.0), 17f, 0f, 0f)
        // This mutates the shared camera state each time a view state is built, rather than
        // creating a new one.
        mapCameraState.update(position)

        val listItems = buildListItems(
            locations = locations,
            state = state
        )

        return LocationSearchViewState(
            formattedOrgName = state.searchString,
            locations = listItems,
            cameraState = mapCameraState,
            hasLocationPermission = false,
            selectedLocationId = state.selectedLocation?.locationId,
            locationButtonRes = locationButtonIconRes(state.hasLocationPermission),
            isDarkModeEnabled = isDarkModeEnabled.isDarkModeEnabled()
        )
    }

    /**
     * Each location maps to one LocationUi in the same order. The distance is filled only once
     * userLocation is known, and is otherwise null.
     */
    fun buildListItems(
        locations: List<SearchLocation>,
        state: LocationSearchStateHolder
    ): PersistentList<LocationUi> {
        return locations.map { location ->
            val latLng = LatLng(location.latitude, location.longitude)
            LocationUi(
                id = location.locationId,
                markerState = LocationMarkerHelper(latLng),
                formattedNameString = location.name,
                formattedAddressString = "${location.address} • ${location.city}, ${location.state}",
                shortAddress = location.address,
                distanceString = state.userLocation?.let {
                    // SphericalUtil returns the great-circle distance in metres, which
                    // formatDistance turns into the display string.
                    GeoUtils.computeDistanceBetween(it, latLng)
                }?.formatDistance()
            )
        }.toPersistentList()
    }

    /**
     * The fragment's and the screen's actions, each run on dispatcher: the view's creation and
     * each permission result (see handleSearchQuery and refreshLoadingState), a tapped location,
     * the confirm and my-location buttons. Any other action is ignored.
     */
    fun sendAction(action: DialogEffect) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ViewCreated -> handleSearchQuery(action.isLocationPermissionGranted)
                is LocationPermissionState -> refreshLoadingState(action.isLocationGranted)
                is HandleLocationClick -> handleLocationTap(action)
                // These actions are objects and match by equality, while the cases above match by
                // type.
                LocationSearchAction.ConfirmClicked -> confirmSelectedLocation()
                LocationSearchAction.MyLocationClicked -> centerOnCurrentLocation()
                else -> Unit
            }
        }
    }

    /**
     * Typed entry point that forwards to sendAction, so it gets the same dispatch and launch.
     */
    fun handleAction(action: LocationSearchAction) = sendAction(action)

    private suspend fun stateHolder(): StateHolder = getStateHolder()

    private suspend fun updateState(transform: (StateHolder) -> StateHolder) = updateStateHolder(transform)

    suspend fun sendEffect(effect: ViewEffect) = emitEvent(effect)

    /**
     * The cast throws if the current view state is not a LocationSearchViewState.
     */
    private fun isLoading(): Boolean = (viewState.value as LocationSearchViewState).isLoading

    @Suppress("FunctionName")
    private fun CONFIRM(output: LocationSearchOutput) = SendOutput(output)

    private val REQUEST_PERMISSION = CheckLocationPermissions

    /**
     * Narrower than sendAction: location taps are launched on dispatcher, and every other action
     * is dropped.
     */
    fun onAction(action: DialogEffect) {
        viewModelScope.launch(dispatcher) {
            if (action is HandleLocationClick) {
                handleLocationTap(action)
            }
        }
    }

    /**
     * A logged-in user gets a logout dialog with the orgId as a string, or null, instead of the
     * SSO result. Otherwise the SSO URL and the location name are emitted.
     */
    suspend fun selectLocation(location: SearchLocation) {
        val state = stateHolder() as LocationSearchStateHolder

        if (authHandler.isLoggedIn()) {
            sendEffect(
                ShowSsoLogoutDialog(
                    orgId = state.orgId?.toString(),
                    deepLinkPrefix = appConfiguration.deepLinkScheme
                )
            )
        } else {
            sendEffect(
                CONFIRM(
                    LocationSearchOutput.SsoLocationSelected(
                        orgUrl = location.idpSsoUrl,
                        orgName = location.name
                    )
                )
            )
        }
    }

    /**
     * The analytics event depends on whether the tap came from the map or the list.
     */
    suspend fun handleLocationTap(action: HandleLocationClick) {
        if (action.fromMap) {
            analytics.trackEvent("onboardingV2:employer|locationSelect:map.tap")
        } else {
            analytics.trackEvent("onboardingV2:employer|locationSelect:list.tap")
        }

        val state = stateHolder() as LocationSearchStateHolder
        // An id that matches no location sets the selection to null. That clears the highlight and
        // leaves the camera where it is.
        val selectedLocation = state.locations.firstOrNull {
            it.locationId == action.locationId
        }

        updateState { (it as LocationSearchStateHolder).copy(selectedLocation = selectedLocation) }

        // Re-read after the update so the list and the selected id come from the stored state, not
        // the local copy.
        val updatedState = stateHolder() as LocationSearchStateHolder

        updateViewState {
            (it as LocationSearchViewState).copy(
                locations = buildListItems(
                    locations = updatedState.locations,
                    state = updatedState
                ),
                selectedLocationId = updatedState.selectedLocation?.locationId,
            )
        }

        if (selectedLocation != null) {
            val target = LatLng(selectedLocation.latitude, selectedLocation.longitude)
            // Launched as its own coroutine on mainDispatcher, so this method returns without
            // waiting for the animation.
            viewModelScope.launch(mainDispatcher) {
                mapCameraState.animateTo(target)
            }
        }
    }

    suspend fun confirmSelectedLocation() {
        val state = stateHolder() as LocationSearchStateHolder
        // With nothing selected, the confirm tap does nothing and is not tracked.
        val selectedLocation = state.selectedLocation ?: return

        analytics.trackEvent("onboardingV2:employer|locationSelect:selectLocation.tap")

        // A location with a non-empty idpSsoUrl takes the SSO path. Any other location emits
        // LocationSelected with only its id.
        if (selectedLocation.idpSsoUrl.isNotEmpty()) {
            selectLocation(selectedLocation)
        } else {
            sendEffect(
                CONFIRM(
                    LocationSearchOutput.LocationSelected(
                        locationId = selectedLocation.locationId
                    )
                )
            )
        }
    }

    suspend fun centerOnCurrentLocation() {
        val state = stateHolder() as LocationSearchStateHolder
        val userLocation = state.userLocation

        // Both are needed. With permission granted but no position yet, for example after a failed
        // lookup, the user is asked for permission again.
        if (state.hasLocationPermission && userLocation != null) {
            viewModelScope.launch(mainDispatcher) {
                mapCameraState.animateTo(userLocation)
            }
        } else {
            sendEffect(REQUEST_PERMISSION)
        }
    }

    suspend fun refreshLoadingState(fetched: Boolean) {
        val state = stateHolder() as LocationSearchStateHolder

        // Acts only when the permission result differs from the stored one and nothing is loading.
        // A change that arrives while loading is dropped, so the stored flag keeps its old value.
        if (fetched != state.hasLocationPermission) {
            if (!isLoading()) {
                if (fetched) {
                    // Reads the state holder again rather than reusing state, although nothing has
                    // changed it in between.
                    loadLocationDetails(stateHolder() as LocationSearchStateHolder)
                } else {
                    // On denial, the stored common data decides whether the permission request is
                    // sent.
                    val commonData = commonRepository.loadCommonData()

                    // Ask only once; afterwards remember that the user has decided
                    if (!commonData.madeDecisionAboutLocationPermissions) {
                        sendEffect(REQUEST_PERMISSION)
                        commonRepository.saveCommonData {
                            it.copy(madeDecisionAboutLocationPermissions = true)
                        }
                    }
                }

                // Both the state holder and the view state get the new flag, and the button icon
                // follows it.
                updateState { (it as LocationSearchStateHolder).copy(hasLocationPermission = fetched) }

                updateViewState {
                    (it as LocationSearchViewState).copy(
                        hasLocationPermission = fetched,
                        locationButtonRes = locationButtonIconRes(fetched)
                    )
                }
            }
        }
    }

    suspend fun handleSearchQuery(state: Boolean) {
        // On view creation, a granted permission starts the position lookup straight away.
        // Otherwise the permission request effect is emitted.
        if (state) {
            val vm = stateHolder() as LocationSearchStateHolder
            loadLocationDetails(vm)
        } else {
            sendEffect(REQUEST_PERMISSION)
        }
    }

    /**
     * Asks delayer for the user's position, passing 2000L as the timeout. On success it stores the
     * position and rebuilds the list with distances.
     */
    suspend fun loadLocationDetails(state: LocationSearchStateHolder) {
        val logScope = LogScope()
        try {
            when (val result = delayer.searchWithTimeout(2000L)) {
                is Either.Success -> {
                    // A success without a value stores null, so the list is rebuilt with no
                    // distances.
                    val userLocation = result.value?.let { LatLng(it.latitude, it.longitude) }
                    updateState { (it as LocationSearchStateHolder).copy(userLocation = userLocation) }

                    val updatedState = stateHolder() as LocationSearchStateHolder

                    updateViewState {
                        (it as LocationSearchViewState).copy(
                            locations = buildListItems(
                                locations = state.locations,
                                state = updatedState
                            ),
                            hasLocationPermission = true,
                            // drawable resource for the location button
                            locationButtonRes = 2131231108
                        )
                    }
                }
                is Either.Failure -> ApiErrorReporter.reportError(logTag(logScope), result.value)
            }
        } catch (ex: Exception) {
            // Cancellation is rethrown so that coroutine cancellation still stops the caller.
            // Every other exception is reported below.
            if (ex is CancellationException) throw ex
            val error = UnknownApiError(
                ex,
                905,
                DialogContent.Error(
                    responseCode = 905
                )
            )
            // The exception is logged under the tag of this call's LogScope.
            ErrorReporter.reportError(logTag(logScope), ex)
            Either.failure(error)
        }
    }
}
