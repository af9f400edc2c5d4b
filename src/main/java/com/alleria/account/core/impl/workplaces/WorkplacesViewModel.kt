/*
 * Keeps a user's workplace list on screen and lets them remove a workplace or add one through the
 * MileRo flow. The state holder keeps the raw list and a feature-name resource, and each view
 * state shows a name-sorted copy plus a loading flag. UI actions and loading changes each start a
 * coroutine on the injected dispatcher, and the screen reacts to the events they emit. Loading
 * fetches the list. Removal calls the remote service and then updates both the holder and the
 * view. Failures and exceptions are logged and shown as an error dialog.
 */
package com.alleria.account.core.impl.workplaces

import com.alleria.networking.api.models.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.signup.send.SendCodeDefaults
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.proto.model.RemoveLocationRequest
import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput
import app.events.EventEmitter
import kotlinx.collections.immutable.toImmutableList
import app.ui3.reportError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.suspend.LocationRepository
import app.logging.LoggerTagDelegate
import app.logging.e
import app.preauth.ProtoUsersRepository
import resources.toFeatureNameRes
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.account.OnboardingLocationsLoader

/** ViewModel for managing the workplaces list view. */
class WorkplacesViewModel(
    private val protoUsersRepository: ProtoUsersRepository,
    private val getUserLocations: OnboardingLocationsLoader,
    private val authHandler: SendCodeDefaults,
    private val eventHandler: EventEmitter,
    private val locationRepository: LocationRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Handles user actions related to workplace management.
     *
     * @param action The navigation action to perform.
     */
    fun dispatchAction(action: WorkplacesNavigation) {
        // Navigation actions are passed on unchanged as events, each from its own coroutine, so
        // the caller never suspends.
        viewModelScope.launch(dispatcher) {
            emitEvent(action)
        }
    }

    /**
     * Each action runs in its own coroutine on the injected dispatcher, so two quick actions can
     * overlap.
     */
    fun handleAction(action: WorkplacesAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is HandleDeleteWorkplace -> removeLocation(action.workplace)
                // The add button opens the MileRo flow with back navigation and an employer.
                ClickOnMileRoButton -> emitEvent(MileRoParams(false, false))
                // A cancelled add-workplace flow delivers no output and changes nothing.
                is HandleMileRoOutput -> action.output?.let { handleCoordinatorOutput(it) }
            }
        }
    }

    /** Loading the screen fetches the user's workplaces; leaving loading does nothing. */
    override fun onLoadingChanged(isLoading: Boolean) {
        // Each switch to true starts a separate load, so repeated switches run repeated loads.
        if (isLoading) viewModelScope.launch(dispatcher) { loadLocations() }
    }

    /**
     * This only emits events and never reloads the list, because on success the screen closes
     * instead.
     */
    suspend fun handleCoordinatorOutput(output: MileRoCoordinatorOutput) {
        when (output) {
            is MileRoCoordinatorOutput.Success -> {
                emitEvent(
                    ShowSuccessToast(
                        2131886202,
                        output.locationName
                    )
                )
                // Emitted after the toast event, so the toast shows before the screen closes.
                emitEvent(SendOutput(WorkplacesOutput.BackClicked))
            }

            // A cancelled flow leaves the list as it is.
            MileRoCoordinatorOutput.Canceled -> Unit
        }
    }

    /**
     * Removes a work location from the list for the given user.
     *
     * @param location The work location to be removed.
     */
    suspend fun removeLocation(location: Location) {
        // The spinner is shown before the request, and each outcome below decides separately
        // whether to clear it.
        updateViewState { (it as WorkplacesViewState).copy(isLoading = true) }
        // The selected id is read before the request, so the comparison below uses the selection
        // as it stood when removal began.
        val selectedLocationId = locationRepository.getPreferences().locationId
        val logger by LoggerTagDelegate()
        try {
            val userId = authHandler.userId
            val request = RemoveLocationRequest(userId, location.id)
            // A failure reported by the service arrives as Either.Failure; a thrown exception goes
            // to the catch block instead.
            when (val result = protoUsersRepository.api.service.removeLocation(request)) {
                is Either.Success -> {
                    val currentState = getStateHolder() as WorkplacesStateHolder
                    // This removes the first equal element from a copy of the held list; if none
                    // is equal, the list stays the same. The holder keeps the original order.
                    val newLocations = currentState.workplaces.toMutableList().apply { remove(location) }
                    updateStateHolder { (it as WorkplacesStateHolder).copy(workplaces = newLocations) }
                    // There are four outcomes: an unselected location with others left shows the
                    // sorted rest, and one with none left opens MileRo. A selected location with
                    // others left selects another and closes; one with none left clears loading
                    // and opens MileRo. Example: removing B from [A, B, C] while A is selected
                    // shows [A, C].
                    if (location.id != selectedLocationId) {
                        if (newLocations.isNotEmpty()) {
                            updateViewState {
                                (it as WorkplacesViewState).copy(
                                    workplaces = newLocations.sortedBy { it.name }.toImmutableList(),
                                    isLoading = false
                                )
                            }
                        } else {
                            emitEvent(MileRoParams(true, true))
                        }
                    } else if (newLocations.isNotEmpty()) {
                        // The selected location was removed while others remain.
                        viewModelScope.launch {
                            // The new selection is the first remaining entry in the holder's
                            // order, not the first by name.
                            val next = newLocations.first()
                            locationRepository.update {
                                copy(locationId = next.id, locationName = next.name, locationAddressLine1 = next.address)
                            }
                        }
                        emitEvent(SendOutput(WorkplacesOutput.BackClicked))
                    } else {
                        updateViewState { (it as WorkplacesViewState).copy(isLoading = false) }
                        emitEvent(MileRoParams(true, true))
                    }
                    // Every success path ends with this toast, emitted after any navigation event
                    // above.
                    emitEvent(ShowSuccessToast(2131887636, location.name))
                }
                is Either.Failure -> {
                    // The failure's own dialog content is shown; the held list is left untouched.
                    val apiError = result.value
                    logger.reportError(apiError)
                    updateViewState { (it as WorkplacesViewState).copy(isLoading = false) }
                    emitEvent(ShowErrorDialog(apiError.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Any exception becomes an UnknownError with the fixed code 905, which is used only to
            // build the dialog content; the raw exception is what gets logged.
            val apiError = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
            logger.e(e)
            updateViewState { (it as WorkplacesViewState).copy(isLoading = false) }
            emitEvent(ShowErrorDialog(apiError.dialogContent))
        }
    }

    /**
     * A load replaces the whole held list with the fetched one, so a removal made during the load
     * can be overwritten.
     */
    suspend fun loadLocations() {
        updateViewState { (it as WorkplacesViewState).copy(isLoading = true) }
        val logger by LoggerTagDelegate()
        try {
            val userId: String = authHandler.userId
            when (val result = getUserLocations.load(userId)) {
                is Either.Success -> {
                    val locations = result.value
                    // The holder stores the list as loaded, and the view gets a copy sorted by
                    // name.
                    updateStateHolder { (it as WorkplacesStateHolder).copy(workplaces = locations) }
                    updateViewState {
                        (it as WorkplacesViewState).copy(
                            workplaces = locations.sortedBy { it.name }.toImmutableList(),
                            isLoading = false
                        )
                    }
                }
                is Either.Failure -> {
                    val apiError = result.value
                    logger.reportError(apiError)
                    updateViewState { (it as WorkplacesViewState).copy(isLoading = false) }
                    emitEvent(ShowErrorDialog(apiError.dialogContent))
                }
            }
        } catch (e: Exception) {
            // This handles exceptions in the same way as removeLocation.
            val apiError = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
            logger.e(e)
            updateViewState { (it as WorkplacesViewState).copy(isLoading = false) }
            emitEvent(ShowErrorDialog(apiError.dialogContent))
        }
    }

    /**
     * The first list comes from the screen input, which must be a WorkplacesInput, or the cast
     * throws. The feature-name resource comes from the stored location settings.
     */
    override fun createStateHolder(): StateHolder {
        val locations = (input as WorkplacesInput).locations
        val featureNameRes = locationRepository.getPreferences().locationSettings.toFeatureNameRes(false)
        return WorkplacesStateHolder(
            workplaces = locations,
            ewaFeatureNameRes = featureNameRes,
        )
    }

    /**
     * The first view state is never loading and shows the held workplaces sorted by name.
     */
    override fun createViewState(stateHolder: StateHolder): ViewState {
        stateHolder as WorkplacesStateHolder
        val featureNameRes = stateHolder.ewaFeatureNameRes
        val workplacesContent = stateHolder.workplaces.sortedBy { it.name }.toImmutableList()
        return WorkplacesViewState(
            ewaFeatureNameRes = featureNameRes,
            workplaces = workplacesContent,
            isLoading = false
        )
    }

}
