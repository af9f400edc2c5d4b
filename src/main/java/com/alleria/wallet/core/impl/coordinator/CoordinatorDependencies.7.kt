package com.alleria.wallet.core.impl.coordinator

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.base.BaseViewModel
import errors.logAndReportError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import logging.logException
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.passcode.flow.PasscodeVerificationHandler
import repository.AccountRepository
import repository.KycRepository
import service.AccountService
import tags.logTagOf

class CoordinatorDependencies(
    val kycRepository: KycRepository,
    val accountsStore: AccountRepository,
    val accountsService: AccountService,
    val scope: CoroutineDispatcher
) : BaseViewModel(), PasscodeVerificationHandler {

    /**
     * Refreshes the card details of the current card account on the given dispatcher
     */
    private suspend fun syncCardAccount() {

        /**
         * Filter on **NULL** as we don't want to continue
         * if the account is not available
         */
        val account = currentState().cardAccount ?: return

        /**
         * Filter on **NULL** as we don't want to continue if we don't have an
         * active card to filter accounts by
         */
        val card = account.findActiveOrSuspendedCard() ?: return

        showCardLoading()

        // Only the service call moves to the injected dispatcher; the state read and the loading
        // calls stay on the caller's context.
        withContext(scope) {
            accountsService.getCardStatus(account = account, card = card)
        }

        hideLoading()
    }

    /**
     * Shows loading first and then reads the KYC result.
     */
    private suspend fun loadKycStatus() {
        showLoading()
        val logger = Logger()

        // The catch also covers exceptions thrown by handleKycStatus, not only by
        // awaitValueOrError, so either one ends on the 905 error screen.
        try {
            when (val result = kycRepository.awaitValueOrError()) {
                is Success -> handleKycStatus(result.value)
                is Failure -> {
                    // The failure path hides loading itself after navigating, because the 905
                    // catch below handles only thrown exceptions.
                    logAndReportError(logTagOf(logger), result.error)
                    sendEvent(Event.NavigateToErrorFragment(dialogContent = result.error.dialogContent))
                    hideLoading()
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported with the generic 905 error dialog
            val dialogContent = DialogContent.Error(code = 905)
            UnknownError(e, 905, dialogContent)
            logException(logTagOf(logger), e)
            sendEvent(Event.NavigateToErrorFragment(dialogContent = dialogContent))
            hideLoading()
        }
    }
}
