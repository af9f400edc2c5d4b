package app.wallet.onboarding2

import analytics.EventTracker
import androidx.lifecycle.U_2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import app.preauth.PayRepository
import domain.KycRepository
import domain.OrganizationRepository
import domain.UserPreferencesRepository
import domain.WalletRepository
import events.SetUserId
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import logging.Logger
import logging.logException
import app.model.Failure
import results.GenericError
import app.model.Success
import results.failure
import results.success
import so.r_2
import tags.loggerTag
import util.logError
import util.toTriple

class WalletOnboardingViewModel(
    val savedState: U_2,
    val dispatcher: r_2,
    val eventTracker: EventTracker,
    val payRepository: PayRepository,
    val kycRepository: KycRepository,
    val walletRepository: WalletRepository,
    val organizationRepository: OrganizationRepository,
    val userPreferencesRepository: UserPreferencesRepository,
) : BaseViewModel() {

    /*
     * Loads the organization settings, KYC status and shipping info, then publishes
     * the result to the view state or shows an error dialog.
     */
    suspend fun loadOnboardingState() {
        updateViewState { copy(false, true, true) }
        // These reads happen before the try, so an exception here goes to the caller with no error
        // dialog and the view state left as set above.
        val userPreferences = userPreferencesRepository.getUserPreferences()
        val organizationId = organizationRepository.currentOrganization().id
        sendEvent(SetUserId(userPreferences.userId, 10))

        val logger = Logger()
        try {
            // The three requests run concurrently, and all three finish before any result is
            // checked. If one throws, coroutineScope cancels the other two and the exception
            // reaches the catch below.
            val (settingsResult, kycResult, shippingResult) = coroutineScope {
                val settingsDeferred = async { walletRepository.getOrganizationSettings(organizationId) }
                val kycDeferred = async { kycRepository.getKycStatus() }
                val shippingDeferred = async { payRepository.getShippingInfo() }
                Triple(settingsDeferred.await(), kycDeferred.await(), shippingDeferred.await())
            }
            // The results are checked in order; the first failure is shown and ends the load.
            val settings = when (settingsResult) {
                is Success -> settingsResult.value
                is Failure -> {
                    logError(loggerTag(logger), settingsResult.error)
                    // Every exit path, including success and the catch, applies the same
                    // copy(true, false, false), so the state set at the start is always replaced.
                    updateViewState { copy(true, false, false) }
                    sendEffect(ShowErrorDialog(settingsResult.error.dialogContent, 4))
                    return
                }
            }
            val kyc = when (kycResult) {
                is Success -> kycResult.value
                is Failure -> {
                    logError(loggerTag(logger), kycResult.error)
                    updateViewState { copy(true, false, false) }
                    sendEffect(ShowErrorDialog(kycResult.error.dialogContent, 4))
                    return
                }
            }
            val shipping = when (shippingResult) {
                is Success -> shippingResult.value
                is Failure -> {
                    logError(loggerTag(logger), shippingResult.error)
                    updateViewState { copy(true, false, false) }
                    sendEffect(ShowErrorDialog(shippingResult.error.dialogContent, 4))
                    return
                }
            }
            val data = toTriple(settings to kyc, shipping)
            val (organizationSettings, kycStatus, shippingInfo) = data
            updateViewState { copy(true, false, false) }
            sendEvent(OnboardingDataLoaded(organizationSettings, shippingInfo))
            // This suspends until the coordinator state is available, so UpdateKycStatus is
            // dispatched only after OnboardingDataLoaded has been sent.
            val coordinatorState = awaitCoordinatorState()
            dispatchAction(UpdateKycStatus(kycStatus, coordinatorState.isReturningUser, false))
            Either.success(data)
        } catch (e: Exception) {
            // Only thrown exceptions get code 905. Requests that return a Failure show that
            // failure's own dialog content instead.
            val error = GenericError(e, 905, DialogContent.Error(code = 905))
            logException(loggerTag(logger), e)
            updateViewState { copy(true, false, false) }
            sendEffect(ShowErrorDialog(error.dialogContent, 4))
            Either.failure(error)
        }
    }
}
