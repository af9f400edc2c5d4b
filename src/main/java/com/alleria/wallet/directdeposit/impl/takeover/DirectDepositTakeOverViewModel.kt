package com.alleria.wallet.directdeposit.impl.takeover

import account.model.CardTier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.OrganizationSettings
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.directdeposit.api.DirectDepositTakeOverInput
import app.coordinator.StateHolder
import app.coordinator.ViewState
import app.ui3.ErrorReporter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import location.LocationRepository
import app.logging.LoggerTagDelegate
import logging.e
import logtags.getLogger
import app.preauth.PayRepository
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import result.failure

/**
 * Loads the organization settings for the stored pay id and sends the user on to the direct
 * deposit form with the flags derived from them.
 */
internal class DirectDepositTakeOverViewModel(
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    private val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * The card account comes from the screen input; organization settings are filled in only after
     * a successful load.
     */
    override fun createStateHolder(): StateHolder = DirectDepositTakeOverStateHolder(
        requireInput<DirectDepositTakeOverInput>().cardAccount,
        false
    )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val stateHolderCasted = stateHolder as DirectDepositTakeOverStateHolder
        return DirectDepositTakeoverViewState(isLoading = false)
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    private suspend fun loadTakeOverState() {
        // Loading shows before the preferences read and the network call, and is cleared when
        // settings arrive.
        updateViewState { DirectDepositTakeoverViewState(isLoading = true) }
        val payId = locationRepository.getPreferences().payId
        val loggerTagDelegate = LoggerTagDelegate()
        try {
            // The success value is cast to OrganizationSettings and the failure error to ApiError;
            // any other type throws ClassCastException, which the catch below handles.
            payRepository.getOrganizationSettings(payId).let { result: Either<*> ->
                when (result) {
                    is Success -> {
                        val payInfo = result.value as OrganizationSettings
                        updateViewState { DirectDepositTakeoverViewState(isLoading = false) }
                        updateStateHolder { holder ->
                            (holder as DirectDepositTakeOverStateHolder).copy(organizationSettings = payInfo)
                        }

                        // Read back from the holder so the form gets the holder's card account.
                        val cardAccount = (getStateHolder() as DirectDepositTakeOverStateHolder).cardAccount
                        // Minor and paycard accounts never use the organization's login
                        val hasLogin = payInfo.hasLogin && !(cardAccount.walletAccountType == CardTier.MINOR || cardAccount.walletAccountType == CardTier.PAYCARD)
                        val hasAutoEmail = payInfo.directDepositFormAutoEmail
                        // The form shows a submission step only when onboarding includes it and
                        // direct deposit is not already preconfigured.
                        val includeSubmission = payInfo.onboardingIncludeDirectDepositSubmission && !payInfo.preconfiguredDD
                        emitEvent(
                            NavigateToDirectDepositFormEffect(
                                cardAccount = cardAccount,
                                orgHasLogin = hasLogin,
                                orgHasAutoEmail = hasAutoEmail,
                                includeSubmission = includeSubmission
                            )
                        )
                    }

                    is Failure -> ErrorReporter.reportError(
                        loggerTagDelegate.getLogger(),
                        result.error as ApiError
                    )
                }
            }
        } catch (exception: Exception) {
            val error = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            loggerTagDelegate.getLogger().e(exception)
            Either.failure(error)
        }
    }

    fun handleAction(viewAction: DirectDepositTakeOverAction) {
        // Runs in viewModelScope on the injected dispatcher, so clearing the view model cancels
        // it; each call starts a separate load.
        viewModelScope.launch(scope) {
            loadTakeOverState()
        }
    }
}
