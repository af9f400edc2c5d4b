package com.alleria.account.core.impl.workplaces

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.signup.send.SendCodeDefaults
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.location.Location
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.impl.manager.proto.model.RemoveLocationRequest
import com.alleria.onboarding.locations.api.milero.MileRoCoordinatorOutput
import app.editprofile.CoordinatorOutput
import app.events.EventEmitter
import extensions.mapToUi
import app.ui3.reportError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import locations.LocationRepositoryUnused
import logging.e
import logging.logger
import app.preauth.ProtoUsersRepository
import resources.toFeatureNameRes
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.coordinator.StateHolder
import usecase.GetUserLocations

/** ViewModel for managing the workplaces list view. */
internal class WorkplacesViewModel(
    private val protoUsersRepository: ProtoUsersRepository,
    private val getUserLocations: GetUserLocations,
    private val authHandler: SendCodeDefaults,
    private val eventHandler: EventEmitter,
    private val locationRepository: LocationRepositoryUnused,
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
        // Returns at once; the action is handled on the injected dispatcher.
        viewModelScope.launch(dispatcher) {
            eventHandler.handle(action)
        }
    }

    suspend fun handleCoordinatorOutput(output: CoordinatorOutput) {
        when (output) {
            is MileRoCoordinatorOutput.Success -> {
                emitEvent(
                    ShowSuccessToast(
                        2131886202,
                        output.locationName
                    )
                )
                // Queued after the toast event, so the toast is emitted before the back action is
                // handled.
                dispatchAction(OutputEffect.Back)
            }
        }
    }

    /**
     * Removes a work location from the list for the given user.
     *
     * @param location The work location to be removed.
     */
    suspend fun removeLocation(location: Location) {
        updateViewState { copy(isLoading = true) }
        // Read before the request, so the check below compares against the selection as it was
        // when removal started.
        val selectedLocationId = locationRepository.getPreferences().selectedLocationId
        val logger = logger()
        try {
            val userId = authHandler.getUserId()
            val request = RemoveLocationRequest(userId, location.id)
            when (val result = protoUsersRepository.api.service.removeLocation(request)) {
                is Success<*> -> {
                    val currentState = getStateHolder()
                    // remove() drops only the first element equal to the location; if none
                    // matches, the list is unchanged but the success path still runs.
                    val newLocations = currentState.workplaces.toMutableList().apply { remove(location) }
                    updateStateHolder { copy(workplaces = newLocations) }
                    // Removing an unselected location keeps the user on this screen; removing the
                    // selected one forces another selection or, when none remain, a locations
                    // update.
                    if (location.id != selectedLocationId) {
                        if (newLocations.isNotEmpty()) {
                            updateViewState {
                                copy(
                                    workplacesContent = newLocations.sortedBy { it.name }.mapToUi(),
                                    isLoading = false
                                )
                            }
                        } else {
                            emitEvent(LocationsUpdated(true, true))
                        }
                    } else if (newLocations.isNotEmpty()) {
                        // The selected location was removed while others remain.
                        viewModelScope.launch {
                            // Runs in its own coroutine and is not awaited, so the back output
                            // below is emitted before the new selection is stored.
                            locationRepository.selectLocation(newLocations.first())
                        }
                        emitEvent(EmitOutput(WorkplacesOutput.BackClicked))
                    } else {
                        updateViewState { copy(isLoading = false) }
                        emitEvent(LocationsUpdated(true, true))
                    }
                    // Reached on every success branch, including those that leave the screen.
                    emitEvent(ShowSuccessToast(2131887636, location.name))
                }
                is Failure<*> -> {
                    val apiError = result.error
                    logger.reportError(apiError)
                    updateViewState { copy(isLoading = false) }
                    emitEvent(DetailsAction(apiError.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions get the same dialog path as API failures, with a fixed response
            // code.
            val apiError = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
            logger.e(e)
            updateViewState { copy(isLoading = false) }
            emitEvent(DetailsAction(apiError.dialogContent))
        }
    }

    private suspend fun loadLocations() {
        updateViewState { copy(isLoading = true) }
        val logger = logger()
        try {
            val userId: String = authHandler.getUserId()
            when (val result = getUserLocations.load(userId)) {
                is Success<*> -> {
                    val locations = result.value
                    // Replaces the workplaces wholesale, so a later removal works on the loaded
                    // list rather than the initial input.
                    updateStateHolder { copy(workplaces = locations) }
                    updateViewState {
                        copy(
                            workplacesContent = locations.sortedBy { it.name }.mapToUi(),
                            isLoading = false
                        )
                    }
                }
                is Failure<*> -> {
                    val apiError = result.error
                    logger.reportError(apiError)
                    updateViewState { copy(isLoading = false) }
                    emitEvent(DetailsAction(apiError.dialogContent))
                }
            }
        } catch (e: Exception) {
            val apiError = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905)
            )
            logger.e(e)
            updateViewState { copy(isLoading = false) }
            emitEvent(DetailsAction(apiError.dialogContent))
        }
    }

    override fun createStateHolder(): WorkplacesStateHolder {
        val locations = input<WorkplacesInput>().locations
        // Feature name comes from stored preferences at creation and is not refreshed later.
        val featureNameRes = locationRepository.getPreferences().feature.get().toFeatureNameRes(false)
        return WorkplacesStateHolder(
            featureNameRes,
            locations
        )
    }

    override fun createViewState(stateHolder: StateHolder): WorkplacesViewState {
        // Throws ClassCastException if a holder of another type is passed.
        stateHolder as WorkplacesStateHolder
        val featureNameRes = stateHolder.featureNameRes
        // Sorted by name, matching the order used after loading and after removal, so the list
        // does not reorder between updates.
        val workplacesContent = stateHolder.workplaces.sortedBy { it.name }.mapToUi()
        return WorkplacesViewState(
            featureNameRes = featureNameRes,
            workplacesContent = workplacesContent,
            isLoading = false
        )
    }

}
