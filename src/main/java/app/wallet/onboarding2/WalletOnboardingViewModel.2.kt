package app.wallet.onboarding2

import analytics.AnalyticsClient
import androidx.lifecycle.U_2
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import errorlogging.logApiError
import logging.LogSource
import logging.logException
import loggers.loggerOf
import app.preauth.TermsRepository
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import results.failure
import services.CardService
import account.model.CardType

class WalletOnboardingViewModel(
    val savedStateHandle: U_2,
    val analytics: AnalyticsClient,
    val cardService: CardService,
    val preAuthService: TermsRepository,
) : BaseViewModel<WalletOnboardingViewState>() {

    // Creates the card account from the coordinator state and shows the outcome;
    // any failure ends in a retry dialog.
    private suspend fun processOnboardingState() {
        val state = awaitCoordinatorState()
        // The progress bar is shown only when no physical card is required, yet every outcome
        // below hides it.
        if (!state.requirePhysicalCard) {
            updateViewState { copy(progressBarVisible = true) }
        }
        // Birth date and card type are sent only for PAYCARD accounts; for any other type both go
        // out as null.
        val cardAccountOption = if (state.accountType == CardType.PAYCARD) {
            state.kycStatus?.birthdate to state.accountType
        } else {
            null to null
        }
        val birthDate = cardAccountOption.first
        val accountType = cardAccountOption.second

        val address = state.address
        // Without an address no request is made, so no next step and no retry dialog follow.
        if (address != null) {
            val logSource = LogSource()
            try {
                val lookUpResult = state.instantCardLookUpResult
                // An instant card lookup result switches the request to fetchActivityCards;
                // missing terms become an empty list in both branches.
                val result = if (lookUpResult != null) {
                    preAuthService.fetchActivityCards(
                        address,
                        lookUpResult.userToken ?: "",
                        state.termsData?.terms ?: listOf(),
                        birthDate,
                        accountType,
                        state.walletAccountType,
                    )
                } else {
                    preAuthService.fetchWalletAccount(
                        address = address,
                        phoneConsentSteps = state.termsData?.terms ?: listOf(),
                        isBusiness = state.requirePhysicalCard || false,
                        isPaycard = state.kycStatus?.isPaycardAccount == true,
                        birthDate = birthDate,
                        cardType = accountType,
                        walletAccountType = state.walletAccountType,
                    )
                }

                when (result) {
                    is Success -> {
                        // The card account is processed before NextStepAction is dispatched.
                        processCardAccount(result.value)
                        updateViewState { copy(progressBarVisible = false) }
                        dispatchAction(NextStepAction)
                    }
                    is Failure -> {
                        logApiError(loggerOf(logSource), result.error)
                        updateViewState { copy(progressBarVisible = false) }
                        emitEvent(RetryRequestAction(result.error.dialogContent))
                    }
                }
            } catch (e: Exception) {
                // Thrown exceptions become error code 905, so they end in the same retry dialog as
                // API failures.
                val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
                logException(loggerOf(logSource), e)
                updateViewState { copy(progressBarVisible = false) }
                emitEvent(RetryRequestAction(error.dialogContent))
                Either.failure(error)
            }
        }
    }
}
