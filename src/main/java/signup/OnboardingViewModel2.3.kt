package signup

import analytics.AnalyticsTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import data.PaymentApi
import app.coroutine.PreferencesUpdater
import logging.Logger
import app.logging.LoggerRegistry
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import model.failure
import reporting.report
import repository.LocationRepository
import tagging.tag
import tracking.FirebaseTracker

class OnboardingViewModel(
    val savedState: androidx.lifecycle.U_2,
    val paymentApi: PaymentApi,
    val locationRepository: LocationRepository,
    val firebaseTracker: FirebaseTracker,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {
    suspend fun requestPhoneCode(action: SendSignUpPhoneCodeAction) {
        showLoading()
        LoggerRegistry.loggers
        val logger = Logger()
        try {
            // A state of any other type throws here and ends in the generic error dialog below.
            val coordinatorState = getState() as SignUpCoordinatorStateHolder
            val request = PhoneNumberCodeRequest(coordinatorState.strippedPhoneNumber) // the phone number to initiate sending of the code
            when (val result = paymentApi.manager.service.requestPhoneCodeVerificationCode(request)) {
                is Success -> {
                    // Loading is hidden on every path before an event is emitted.
                    hideLoading()
                    // A resend keeps the user on the current screen and only shows the timeout
                    // toast; only the first send navigates to code entry.
                    if (action.forResend) {
                        emitEvent(ShowResendTimeoutToast())
                    } else {
                        // The request sends the stripped number, while the code entry screen gets
                        // the formatted number for display.
                        val phoneNumber = (getState() as SignUpCoordinatorStateHolder).formattedPhoneNumber
                        emitEvent(
                            NavigateToPhoneCodeEntry(
                                input = PhoneCodeEntryInput(
                                    phoneNumber = phoneNumber,
                                    entryIndex = 182,
                                    isFirstEntry = false
                                )
                            )
                        )
                    }
                }
                is Failure -> {
                    val error = result.value
                    report(logger.tag(), error)
                    hideLoading()
                    emitEvent(ShowErrorDialog(errorState = error.error(), false))
                }
            }
        } catch (e: Exception) {
            // Every exception, whether from the cast or the service call, becomes an UnknownError
            // with code 905.
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            logger.logError(e)
            hideLoading()
            emitEvent(ShowErrorDialog(errorState = error.error(), false))
            Either.failure(error)
        }
    }

    suspend fun savePhoneNumber(phoneNumber: String) {
        (locationRepository as PreferencesUpdater).refreshPreferences { setPhoneNumber(phoneNumber) }
        firebaseTracker.trackLocationId(phoneNumber)
        analyticsTracker.trackLocationVisit()
    }
}
