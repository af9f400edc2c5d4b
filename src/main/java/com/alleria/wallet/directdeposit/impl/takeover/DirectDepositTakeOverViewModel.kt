/*
 * Runs the direct deposit takeover screen. A set-up action reads the stored location id, fetches
 * that organization's settings and, on success, emits a navigation effect to the direct deposit
 * form; the flags in that effect come from the settings and the card account's tier. The state
 * holder keeps the card account from the screen input and the organization's raw login flag, while
 * the view state carries only a loading flag. Failures, whether returned or thrown, clear loading
 * and are reported. Back press or a form result emits the output effect.
 */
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
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.suspend.LocationRepository
import app.logging.e
import app.auth.flow.PayRepository
import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.model.failure

internal class DirectDepositTakeOverViewModel(
    private val locationRepository: LocationRepository,
    private val payRepository: PayRepository,
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineDispatcher
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Starts with the card account from the screen input and no organization login. The cast
     * throws if the input is any other type.
     */
    override fun createStateHolder(): StateHolder = DirectDepositTakeOverStateHolder(
        (input as DirectDepositTakeOverInput).cardAccount,
        false
    )

    override fun createViewState(stateHolder: StateHolder): ViewState {
        val stateHolderCasted = stateHolder as DirectDepositTakeOverStateHolder
        // The first view state ignores the holder and always starts not loading.
        return DirectDepositTakeoverViewState(false)
    }

    internal suspend fun loadTakeOverState() {
        // Loading shows before the preferences read and the network call, and is cleared once
        // the load ends.
        updateViewState { DirectDepositTakeoverViewState(true) }
        try {
            // A null location id does not stop the settings request from being made.
            val payId = locationRepository.getPreferences().locationId.orEmpty()
            payRepository.getOrganizationSettings(payId).let { result: Either<*, *> ->
                when (result) {
                    is Success<*> -> {
                        // This assumes a successful result always wraps OrganizationSettings.
                        val payInfo = result.value as OrganizationSettings
                        updateViewState { DirectDepositTakeoverViewState(false) }
                        // The holder keeps the organization's unadjusted login flag. The effect
                        // below gets the tier-adjusted one instead.
                        updateStateHolder { holder ->
                            (holder as DirectDepositTakeOverStateHolder).copy(orgHasLogin = payInfo.hasLogin)
                        }

                        // The card account is read back after the copy, which leaves it unchanged.
                        val cardAccount = (getStateHolder() as DirectDepositTakeOverStateHolder).cardAccount
                        // Minor and paycard accounts never use the organization's login
                        val hasLogin = payInfo.hasLogin && !(cardAccount.walletAccountType == CardTier.MINOR || cardAccount.walletAccountType == CardTier.PAYCARD)
                        val hasAutoEmail = payInfo.directDepositFormAutoEmail
                        // The submission step is offered only when onboarding includes it and
                        // direct deposit is not preconfigured. For example, true and preconfigured
                        // true gives false.
                        val includeSubmission = payInfo.onboardingIncludeDirectDepositSubmission && !payInfo.preconfiguredDD
                        emitEvent(
                            NavigateToDirectDepositFormEffect(
                                cardAccount = cardAccount,
                                orgHasLogin = hasLogin,
                                orgHasAutoEmail = hasAutoEmail,
                                onboardingIncludeDirectDepositSubmission = includeSubmission
                            )
                        )
                    }

                    is Failure<*> -> {
                        updateViewState { DirectDepositTakeoverViewState(false) }
                        // This assumes a failed result always wraps an ApiError.
                        ErrorReporter.reportError(
                            logger,
                            result.value as ApiError
                        )
                    }
                }
            }
        } catch (cancellation: CancellationException) {
            // Rethrown so that a cancelled load ends quietly instead of being reported as an
            // error.
            throw cancellation
        } catch (exception: Exception) {
            // Any other exception becomes an UnknownError, with code 905 and an error dialog, so
            // it is reported like an API failure.
            val error = UnknownError(exception, 905, DialogContent.Error(responseCode = 905))
            logger.e(exception)
            Either.failure(error)
            updateViewState { DirectDepositTakeoverViewState(false) }
            ErrorReporter.reportError(logger, error)
        }
    }

    fun handleAction(viewAction: DirectDepositTakeOverAction) {
        // Runs in viewModelScope on the injected dispatcher, so clearing the view model cancels
        // it; each set-up tap starts a separate load. Leaving, or coming back from the form, ends
        // the takeover.
        viewModelScope.launch(scope) {
            when (viewAction) {
                AgreementCompanion -> loadTakeOverState()
                BackPress, is DirectDepositFormResult -> emitEvent(OutputEffect)
            }
        }
    }
}
