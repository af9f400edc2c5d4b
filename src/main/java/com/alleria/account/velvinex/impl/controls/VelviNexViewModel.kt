/*
 * Loads and saves the user's notification settings and turns them into view states and one-off
 * events. The first view state is VelviNexLoadingState. When the base class reports loading,
 * getInitialData fetches registrations for authHandler.userId, maps the known keys to
 * NotificationSetting, stores them in VelviNexStateHolder and shows NotificationSettingsContent.
 * handleAction starts saves and close events. A save first shows content with isSaving true, then
 * on success updates the stored setting and shows it again with isSaving false. Failures are
 * logged and sent as ShowErrorDialog events.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.logging.ErrorLogger
import app.logging.logException
import app.model.ApiError
import app.model.UnknownError
import app.signup.send.SendCodeDefaults
import app.suspend.NotificationsRepositoryContract
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.ui3.logApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notification.NotificationRegistration

class VelviNexViewModel(
    private val notificationsRepository: NotificationsRepositoryContract,
    private val authHandler: SendCodeDefaults,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Only a switch to loading starts a fetch, so every true call launches a new
        // getInitialData on ioDispatcher, and false does nothing.
        if (isLoading) {
            viewModelScope.launch(ioDispatcher) {
                getInitialData()
            }
        }
    }

    /**
     * The holder starts with no settings, so showSettings run before a successful fetch shows an
     * empty list.
     */
    override fun createStateHolder(): StateHolder =
        VelviNexStateHolder(emptyList())

    override fun createViewState(stateHolder: StateHolder): ViewState =
        VelviNexLoadingState

    /** Each action runs in its own coroutine on ioDispatcher. */
    fun handleAction(action: VelviNexAction) {
        viewModelScope.launch(ioDispatcher) {
            when (action) {
                is HandleNotificationSettingChange -> saveSetting(action.key, action.enabled)
                HandleCloseClick -> emitEvent(CloseEffect)
            }
        }
    }

    suspend fun getInitialData() {
        // The loading state is set first, so a reload hides the previous settings until the fetch
        // succeeds or fails.
        updateViewState { VelviNexLoadingState }

        // Read before the try, so an exception here does not become the 905 error.
        val userId = authHandler.userId
        val logger by ErrorLogger()
        try {
            when (
                val response = notificationsRepository.fetch(
                    userId = userId
                )
            ) {
                is Either.Success -> {
                    // Sorting by notificationKey fixes the row order. For example, keys purchase,
                    // declined, payout become declined, payout, purchase. Unknown keys are then
                    // removed by toSettings.
                    val settings = toSettings(response.value.sortedBy { it.notificationKey })
                    updateStateHolder { (it as VelviNexStateHolder).copy(notificationSettings = settings) }
                    showSettings(isSaving = false)
                }
                is Either.Failure -> {
                    logger.logApiError(response.value)
                    // On an API failure the stored settings are left untouched, and only the error
                    // dialog event is emitted.
                    emitError(response.value)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logException(e)
            emitError(error)
            Either.failure(error)
        }
    }

    /**
     * Registrations whose key mapToOption does not recognise are left out, so an unknown key from
     * the server produces no row.
     */
    private fun toSettings(registrations: List<NotificationRegistration>): List<NotificationSetting> =
        registrations.mapNotNull { it.mapToOption() }

    private fun NotificationRegistration.mapToOption(): NotificationSetting? {
        // Matching is on the exact key string. "payout" gives Deposits, "declined" gives Declines
        // and "purchase" gives Purchases, each keeping the registration's enabled flag.
        return when (this.notificationKey) {
            "payout" -> {
                NotificationSetting.Deposits(this.enabled)
            }
            "declined" -> {
                NotificationSetting.Declines(this.enabled)
            }
            "purchase" -> {
                NotificationSetting.Purchases(this.enabled)
            }
            else -> {
                null
            }
        }
    }

    suspend fun saveSetting(key: String, isEnabled: Boolean) {
        // The saving state is shown from the stored settings before the request, so the switch
        // still shows the old value while the save runs.
        showSettings(isSaving = true)

        val userId = authHandler.userId
        val logger by ErrorLogger()
        try {
            // Only a Success changes local state. A Failure keeps the stored settings and emits
            // the error dialog.
            when (
                val response = notificationsRepository.updateSetting(
                    userId = userId,
                    key = key,
                    isEnabled = isEnabled,
                )
            ) {
                is Either.Success -> updateSettingLocally(key, isEnabled)
                is Either.Failure -> {
                    logger.logApiError(response.value)
                    emitError(response.value)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logException(e)
            emitError(error)
            Either.failure(error)
        }
    }

    suspend fun updateSettingLocally(key: String, isEnabled: Boolean) {
        val settings = (getStateHolder() as VelviNexStateHolder).notificationSettings
        // Sets enabled on the first stored setting with a matching key, in place. If no key
        // matches, nothing changes, but the view is still refreshed with isSaving false.
        settings.find { it?.key == key }?.enabled = isEnabled
        updateStateHolder { (it as VelviNexStateHolder).copy(notificationSettings = settings) }
        showSettings(isSaving = false)
    }

    /**
     * Reads the stored state, so it shows whatever updateStateHolder last stored.
     */
    suspend fun showSettings(isSaving: Boolean) {
        // The holder is always a VelviNexStateHolder because createStateHolder builds one, so this
        // cast relies on that method.
        val state = getStateHolder() as VelviNexStateHolder
        updateViewState { NotificationSettingsContent(state.notificationSettings, isSaving) }
    }

    private suspend fun emitError(error: ApiError) {
        // Only the error's dialogContent reaches the UI. Logging is done by the callers before
        // this is called.
        emitEvent(ShowErrorDialog(error.dialogContent))
    }
}
