package app.atmmap

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.account.GaldaVoStateResolver
import app.analytics2.EventTracker
import app.conversation.GeocoderHolder
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.geo.MapDefaults
import app.maps.ui.chooseIconRes
import app.passcode.flow.PasscodeVerificationHandler
import app.preauth.MastercardRepository
import app.preauth.PreAuthCommonStorageHandler
import app.ui3.ErrorReporter
import app.zalrotec.FilterItemToggled
import app.zalrotec.LocationChanged
import app.zalrotec.LocatorEvent
import app.zalrotec.ZalroTecAction
import app.zalrotec.ZalroTecViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.atm.impl.locator.`AtmClusterItem$SelectedAtm` as SelectedAtm
import com.alleria.wallet.atm.impl.locator.ZalroTecStateHolder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.theme.DarkModeChecker
import zalrotec.AtmLimitsResultReceived
import zalrotec.CheckLocationPermission
import zalrotec.CloseLocator
import zalrotec.LaunchDirections
import zalrotec.LocationPermissionChanged
import zalrotec.NavigateToAtmLimits
import zalrotec.ScreenResumed
import zalrotec.ShowNeverAskAgainDialog

/**
 * The ATM locator's view model (ZalroTecFragment; the DI graph, app.di2.SwitchingProvider binding
 * 17, builds it under this name). It finds the ATMs around the map's center through the
 * Mastercard ATM search, filters them by the selected features, and keeps the selected ATM.
 */
internal class AtmMapViewModel(
    private val notifier: Any,
    private val preAuthCommonStorageHandler: PreAuthCommonStorageHandler,
    private val mastercardRepository: MastercardRepository,
    private val geocoder: Any,
    private val galdaVoStateResolver: GaldaVoStateResolver,
    private val eventTracker: EventTracker,
    private val darkModeChecker: DarkModeChecker,
    private val passcodeVerificationHandler: PasscodeVerificationHandler,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) : BaseViewModel(savedStateHandle), PasscodeVerificationHandler by passcodeVerificationHandler {

    /** Declared above init, so createViewState finds it. Starts at the default location, zoom 4. */
    internal val cameraState = CameraPositionState(CameraPosition(MapDefaults.DEFAULT_LOCATION, 4f, 0f, 0f))

    private var searchJob: Job? = null

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = ZalroTecStateHolder()

    override fun createViewState(stateHolder: StateHolder): ViewState =
        ZalroTecViewState(
            cameraPositionState = cameraState,
            clusterItems = (stateHolder as ZalroTecStateHolder).clusterItems(),
            selectedAtm = stateHolder.selectedAtm,
            locationIconRes = locationIconRes(stateHolder.hasLocationPermission),
        )

    private suspend fun holder() = getStateHolder() as ZalroTecStateHolder

    @Suppress("UNCHECKED_CAST")
    private fun currentViewState() = (viewState as StateFlow<ZalroTecViewState>).value

    private suspend fun updateHolder(transform: ZalroTecStateHolder.() -> ZalroTecStateHolder) =
        updateStateHolder { (it as ZalroTecStateHolder).transform() }

    /** Renders the holder's markers and selection. */
    private suspend fun emitHolder(isLoading: Boolean = currentViewState().isLoading) {
        val holder = holder()
        _viewState.emit(
            currentViewState().copy(
                clusterItems = holder.clusterItems(),
                selectedAtm = holder.selectedAtm,
                isLoading = isLoading,
                locationIconRes = locationIconRes(holder.hasLocationPermission),
            )
        )
    }

    /** Every event of the screen: its actions, the permission as re-read, the ATM limits result. */
    fun handleAction(event: LocatorEvent) {
        viewModelScope.launch {
            when (event) {
                is ScreenResumed -> onPermission(event.hasLocationPermission)
                is LocationPermissionChanged -> onPermission(event.hasLocationPermission)
                // Nothing on the locator depends on the limits; the flow's Finish only returns here.
                is AtmLimitsResultReceived -> Unit
                is LocationChanged -> search(event.mapPosition, event.searchRadius)
                is ZalroTecAction.SearchThisArea -> search(cameraState.position.target, visibleRadiusMiles())
                is ZalroTecAction.CloseAtmDetails -> {
                    updateHolder { copy(selectedAtm = null) }
                    emitHolder()
                }
                is ZalroTecAction.GetDirections -> {
                    val atm = event.selectedAtm.atm
                    emitEvent(LaunchDirections("geo:${atm.latitude},${atm.longitude}?q=${atm.latitude},${atm.longitude}"))
                }
                is ZalroTecAction.FeatureFilterClicked -> {
                    updateHolder {
                        copy(listOfFilters = if (event.feature in listOfFilters) listOfFilters - event.feature else listOfFilters + event.feature)
                    }
                    emitHolder()
                }
                is FilterItemToggled -> {
                    updateHolder {
                        copy(listOfFilters = if (event.isChecked) (listOfFilters + event.item).distinct() else listOfFilters - event.item)
                    }
                    emitHolder()
                }
                is ZalroTecAction.AtmClicked -> select(event.item.atm)
                is ZalroTecAction.CurrentLocationClicked -> {
                    if (holder().hasLocationPermission) {
                        moveCamera(holder().userLocation, 12f)
                    } else {
                        emitEvent(ShowNeverAskAgainDialog)
                    }
                }
                is ZalroTecAction.AtmLimitsClicked -> emitEvent(NavigateToAtmLimits)
                is ZalroTecAction.CloseClicked -> emitEvent(CloseLocator)
            }
        }
    }

    /**
     * The permission as the screen read it. The first time: asks for it unless the user decided
     * before, and searches around the user (or the default location). Later: a new grant moves
     * to the user and searches there.
     */
    private suspend fun onPermission(granted: Boolean) {
        val holder = holder()
        if (!holder.isInitialized) {
            updateHolder { copy(isInitialized = true, hasLocationPermission = granted) }
            if (!granted) {
                val preferences = preAuthCommonStorageHandler.loadCommonData()
                if (!preferences.madeDecisionAboutLocationPermissions) {
                    emitEvent(CheckLocationPermission)
                    preAuthCommonStorageHandler.saveCommonData { it.copy(madeDecisionAboutLocationPermissions = true) }
                }
            }
            locateAndSearch(granted)
        } else if (granted != holder.hasLocationPermission) {
            updateHolder { copy(hasLocationPermission = granted) }
            emitHolder()
            if (granted) locateAndSearch(true)
        }
    }

    /** Moves to the user's location when it can be had, then searches around the camera. */
    private suspend fun locateAndSearch(granted: Boolean) {
        if (granted) {
            val result = (geocoder as? GeocoderHolder)?.getCurrentLocation(2000L)
            val location = (result as? Either.Success<Location?>)?.value
            if (location != null) {
                val userLocation = LatLng(location.latitude, location.longitude)
                updateHolder { copy(userLocation = userLocation) }
                moveCamera(userLocation, 12f)
            }
        }
        emitHolder()
        search(cameraState.position.target, visibleRadiusMiles())
    }

    /** Searches the ATMs within [radiusMiles] of [center]; the latest search replaces a running one. */
    private fun search(center: LatLng, radiusMiles: Int) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            emitHolder(isLoading = true)
            val result = withContext(dispatcher) {
                mastercardRepository.searchAtms(radiusMiles, center.latitude.toString(), center.longitude.toString())
            }
            when (result) {
                is Either.Success -> updateHolder { copy(atmResultsCache = atmResultsCache.apply { update(result.value) }) }
                is Either.Failure -> ErrorReporter.logApiError(logger, result.value)
            }
            emitHolder(isLoading = false)
        }
    }

    /** Selects the ATM (with its distance from the user when location is granted) and centers on it. */
    private suspend fun select(atm: com.alleria.models.api.mastercard.Atm) {
        val holder = holder()
        val distance = if (holder.hasLocationPermission) {
            val meters = FloatArray(1)
            Location.distanceBetween(holder.userLocation.latitude, holder.userLocation.longitude, atm.latitude, atm.longitude, meters)
            String.format("%.1f mi", meters[0] / METERS_PER_MILE)
        } else {
            null
        }
        updateHolder { copy(selectedAtm = SelectedAtm(atm, distance)) }
        emitHolder()
        moveCamera(LatLng(atm.latitude, atm.longitude), null)
    }

    /** Runs in viewModelScope (the main thread), where the map may be moved. A null zoom keeps the current one. */
    private suspend fun moveCamera(target: LatLng, zoom: Float?) {
        // Before a map is attached the camera update can't be resolved: the position is set, and
        // the map starts there.
        if (cameraState.projection == null) {
            cameraState.position = CameraPosition(target, zoom ?: cameraState.position.zoom, 0f, 0f)
            return
        }
        cameraState.animate(
            if (zoom == null) CameraUpdateFactory.newLatLng(target) else CameraUpdateFactory.newLatLngZoom(target, zoom)
        )
    }

    /** Half the diagonal of the visible map, in whole miles (at least 1; 5 before a map is attached). */
    private fun visibleRadiusMiles(): Int {
        val region = cameraState.projection?.visibleRegion ?: return 5
        val meters = FloatArray(1)
        Location.distanceBetween(
            region.latLngBounds.center.latitude, region.latLngBounds.center.longitude,
            region.farLeft.latitude, region.farLeft.longitude, meters
        )
        return maxOf(1, (meters[0] / METERS_PER_MILE).toInt())
    }

    /**
     * The my-location button's icon: ic_current_location (0x7f080184) while granted, else the
     * inactive icon the cash deposit map shows for the same state.
     */
    private fun locationIconRes(granted: Boolean): Int = if (granted) 2131231108 else chooseIconRes(false)

    private companion object {
        const val METERS_PER_MILE = 1609.344f
    }
}
