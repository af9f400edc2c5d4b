package com.alleria.account.velvinex.impl.controls

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.ErrorLogger
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.reporting.reporterFor
import app.suspend.NotificationsRepositoryContract
import auth.AuthenticationTokenProvider
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.ui3.logApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import notification.NotificationRegistration

internal class VelviNexViewModel(
    private val notificationsRepository: NotificationsRepositoryContract,
    private val authHandler: AuthenticationTokenProvider,
    private val ioDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<VelviNexStateHolder, VelviNexScreenState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Each switch into loading starts a fresh fetch on ioDispatcher; leaving loading does nothing.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            viewModelScope.launch(ioDispatcher) {
                getInitialData()
            }
        }
    }

    override fun createInitialState(): VelviNexStateHolder =
        VelviNexStateHolder(emptyList())

    override fun mapToViewState(state: VelviNexStateHolder): VelviNexScreenState =
        VelviNexLoadingState

    private suspend fun getInitialData() {
        // The loading state replaces any list shown before the fetch.
        updateViewState { VelviNexLoadingState }

        // Called before the try, so an exception here does not become the 905 error.
        val userId = authHandler.requireUserId()
        val logger = ErrorLogger()
        try {
            when (
                val response = notificationsRepository.fetch(
                    userId = userId
                )
            ) {
                is Success<*> -> {
                    // Sorting by notificationKey before mapping fixes the row order: "declined",
                    // "payout", "purchase" become Declines, Deposits, Purchases.
                    val settings = toSettings(response.value.sortedBy { it.notificationKey })
                    createState { copy(settings = settings) }
                    showSettings(isSaving = false)
                }
                is Failure<*> -> {
                    logApiError(reporterFor(logger), response.error)
                    emitError(response.error)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            reporterFor(logger).logException(e)
            emitError(error)
            Either.failure(error)
        }
    }

    private fun toSettings(registrations: List<NotificationRegistration>): List<NotificationSetting> =
        registrations.mapNotNull { it.mapToOption() }

    /**
     * Any other key maps to null and mapNotNull in toSettings drops it, so it gets no row.
     */
    private fun NotificationRegistration.mapToOption(): NotificationSetting? {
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

    private suspend fun saveSetting(key: String, isEnabled: Boolean) {
        // The request runs with the list marked as saving; only the success path clears the flag,
        // through updateSettingLocally.
        showSettings(isSaving = true)

        val userId = authHandler.requireUserId()
        val logger = ErrorLogger()
        try {
            when (
                val response = notificationsRepository.updateSetting(
                    userId = userId,
                    key = key,
                    isEnabled = isEnabled,
                )
            ) {
                is Success<*> -> updateSettingLocally(key, isEnabled)
                is Failure<*> -> {
                    logApiError(reporterFor(logger), response.error)
                    emitError(response.error)
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic error code 905.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            reporterFor(logger).logException(e)
            emitError(error)
            Either.failure(error)
        }
    }

    private suspend fun updateSettingLocally(key: String, isEnabled: Boolean) {
        val settings = getState().settings
        // Only the first setting with a matching key changes; an unmatched key leaves the list as
        // it was.
        settings.find { it.key == key }?.isEnabled = isEnabled
        createState { copy(settings = settings) }
        showSettings(isSaving = false)
    }

    /**
     * Reads the stored state, so it shows whatever createState last stored.
     */
    suspend fun showSettings(isSaving: Boolean) {
        val state = getState()
        updateViewState { VelviNexLoadedState(state.settings, isSaving) }
    }

    /**
     * Errors go out as one-off events carrying the dialog content; the view state is left as it
     * is.
     */
    private suspend fun emitError(error: ApiError) {
        sendEvent(VelviNexErrorEvent(error.dialogContent))
    }
}
