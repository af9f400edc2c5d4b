package com.alleria.wallet.core.impl.coordinator

import app.analytics2.EventTracker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.PaycardMode
import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.WalletMainInput
import com.alleria.wallet.onboarding.api.signup.kyc.KycStatusViewState
import contracts.CoordinatorContract
import diagnostics.loggerOf
import app.model.Failure
import app.model.Success
import either.Tuple2
import either.UnexpectedError
import either.failure
import either.success
import errorlogging.logFailure
import formatting.daySuffixString
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import location.LocationRepository
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import logging.logError
import organization.OrganizationSettingsRepository
import app.verification.status.NeedsAdditionalInfo
import app.verification.status.NeedsReview
import app.verification.status.NotStarted
import app.verification.status.Passed
import app.verification.status.StillProcessing
import app.verification.status.UnderAge
import app.verification.status.Unspecified
import walletdata.CardAccountRepository
import walletdata.KycRepository
import walletdata.WalletRepository

class CoordinatorDependencies(
    private val locationRepository: LocationRepository,
    private val analytics: EventTracker,
    private val cardRepository: CardAccountRepository,
    private val organizationRepository: OrganizationSettingsRepository,
    private val kycRepository: KycRepository,
    private val walletRepository: WalletRepository,
) : BaseViewModel<WalletCoordinatorStateHolder, CoordinatorEvent>(), CoordinatorContract {

    private suspend fun loadAccountState(refresh: Refresh) {
        // Nothing is loaded or shown until the wallet main screen has been shown once.
        if (!getStateHolder().hasShownWalletMain) {
            return
        }

        when {
            // When both flags are set, only the full-screen loader is shown. When neither is set,
            // no loader is shown, but hideLoading still runs on the failure paths.
            refresh.showFullScreenLoader -> {
                showFullScreenLoader()
            }

            refresh.showOverlayLoader -> {
                showOverlayLoader()
            }
        }

        val locationId: String = locationRepository.getPreferences().locationId
        val registeredLoggers = LoggerRegistry.loggers
        val logTag = LoggerTagDelegate()
        val logFailures = true
        try {
            // Card account and organization settings are fetched in parallel
            val responses = coroutineScope {
                val currentCardAccount = async { cardRepository.getCardAccount(locationId) }
                val organizationSettings = async { organizationRepository.getOrganizationSettings(locationId) }
                Tuple2(currentCardAccount.await(), organizationSettings.await())
            }

            val currentCardAccountResponse = responses.first
            val organizationSettingsResponse = responses.second

            // The card account result is checked first, so when both requests fail only the card
            // account error is logged and shown.
            when (currentCardAccountResponse) {
                is Success -> {
                    val currentAccount = currentCardAccountResponse.value
                    when (organizationSettingsResponse) {
                        is Success -> {
                            val orgSettings = organizationSettingsResponse.value
                            val loaded = Tuple2(currentAccount, orgSettings)
                            // The state holder is updated with both results before executeRequest
                            // runs.
                            updateStateHolder(
                                value = WalletStateUpdate(
                                    cardAccount = currentAccount,
                                    organizationSettings = orgSettings
                                )
                            )
                            executeRequest()
                            Either.success(loaded)
                        }
                        is Failure -> {
                            if (logFailures) {
                                logFailure(loggerOf(logTag), organizationSettingsResponse.error)
                            }
                            val error = organizationSettingsResponse.error
                            emitEvent(
                                CoordinatorEvent.NavigateToErrorFragment(error.dialogContent)
                            )
                            hideLoading()
                        }
                    }
                }

                is Failure -> {
                    if (logFailures) {
                        logFailure(loggerOf(logTag), currentCardAccountResponse.error)
                    }
                    val error = currentCardAccountResponse.error
                    emitEvent(
                        CoordinatorEvent.NavigateToErrorFragment(error.dialogContent)
                    )
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions all map to error code 905. The same dialog content goes into the
            // UnexpectedError and the navigation event.
            val dialogContent = DialogContent.Error(errorCode = 905)
            val error = UnexpectedError(e, 905, dialogContent)
            if (logFailures) {
                loggerOf(logTag).logError(e)
            }
            emitEvent(CoordinatorEvent.NavigateToErrorFragment(dialogContent))
            hideLoading()
            Either.failure(error)
        }
    }

    private suspend fun showKycStatus(
        kycStatus: KycStatus
    ) {
        // Defaults to 18 when the status carries no minimum age. The age is shown both as a number
        // and as that number followed by its daySuffixString, e.g. "18" plus the suffix.
        val minimumAge = kycStatus.minimumAge ?: 18
        when (kycStatus.resolveUpgradeStatus()) {
            is Passed -> {
                navigateToCardLanding()
            }

            is UnderAge -> {
                emitEvent(
                    event = CoordinatorEvent.NavigateToKycStatusFragment(
                        viewState = KycStatusViewState.UnderAge(
                            minimumAge = minimumAge.toString(),
                            minimumAgeWithSuffixString = minimumAge.toString() + minimumAge.daySuffixString
                        )
                    )
                )
            }

            is NotStarted -> {
                navigateToCardLanding()
            }

            is StillProcessing -> {
                // The delayed-KYC pageview is tracked before the still-processing screen is
                // emitted.
                analytics.trackEvent("onboardingV2:kyc|delayed:pageview")
                emitEvent(
                    event = CoordinatorEvent.NavigateToKycStatusFragment(
                        viewState = KycStatusViewState.StillProcessing()
                    )
                )
            }

            is NeedsReview -> {
                val event = CoordinatorEvent.NavigateToKycStatusFragment(
                    viewState = KycStatusViewState.NeedsReview()
                )
                emitEvent(event = event)
            }

            is Unspecified -> {
                val paycardMode = getStateHolder().paycardMode
                // Only PaycardMode.V2 treats an unspecified status as a pass to card landing. Any
                // other mode shows the failed screen with the status message.
                if (paycardMode == PaycardMode.V2) {
                    navigateToCardLanding()
                } else {
                    emitEvent(
                        CoordinatorEvent.NavigateToKycStatusFragment(
                            viewState = KycStatusViewState.Failed(
                                errorMessage = kycStatus.message
                            )
                        )
                    )
                }
            }

            is NeedsAdditionalInfo -> {
                navigateToCardLanding()
            }
        }
        // The loader is hidden after every status branch, including the ones that navigate to card
        // landing.
        hideLoading()
    }

    private suspend fun emitMainInput() {
        val balances = getStateHolder().cardAccount

        // With no card account in state, no navigation event is emitted, but the loader is still
        // hidden.
        if (balances != null) {
            emitEvent(
                event = CoordinatorEvent.NavigateToWalletMainFragment(
                    input = WalletMainInput(balances, emptyList())
                )
            )
        }
        hideLoading()
    }
}
