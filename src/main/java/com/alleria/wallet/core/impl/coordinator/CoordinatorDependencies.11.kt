package com.alleria.wallet.core.impl.coordinator

import account.model.CancelReason
import account.model.ClosureStatus
import app.account.AccountRepository
import app.kyc.KycRepository
import app.loggers.createLogger
import app.logging.LoggerRegistry
import app.logging.logException
import app.model.NTuple4
import app.model.UnknownError
import app.passcode.flow.PasscodeVerificationHandler
import app.repository.EbtCashRepository
import app.rewards.earned.EarnedRewardsStateUpdater
import app.ui3.ErrorReporter
import app.ui3.TupleFactory
import app.updates.HasWalletUpdater
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.AccountState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.WalletMainInput
import features.FeatureFlagHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class WalletCoordinatorViewModel(
    val accountRepository: AccountRepository,
    val valsaVexRepository: EbtCashRepository,
    val kycRepository: KycRepository,
    val scope: CoroutineScope,
    val featureFlagHandler: FeatureFlagHandler,
) : BaseViewModel<WalletCoordinatorEvent, CoordinatorOutput, WalletCoordinatorStateUpdate>(), PasscodeVerificationHandler {

    suspend fun refreshWalletState() {
        showLoader()
        // Read before the parallel loads because two of them need organizationId. It sits outside
        // the try, so an exception here does not lead to the error screen.
        val organizationId = accountRepository.getPreferences().organizationId
        val loggerFunc = LoggerRegistry.loggerFunc()

        try {
            // load the four parts of the wallet state in parallel
            val results = coroutineScope {
                val account = async { accountRepository.getAccount() }
                val organizationPreferences = async { accountRepository.getOrganizationPreferences(organizationId) }
                val ebtCardAccount = async { valsaVexRepository.getCard() }
                val organization = async { accountRepository.getOrganization(organizationId) }
                NTuple4(account.await(), organizationPreferences.await(), ebtCardAccount.await(), organization.await())
            }

            // Results are checked in a fixed order: account, organization preferences, card, then
            // organization. Only the first failure is reported and shown, and the method returns
            // there.
            val accountState = when (val result = results.first) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    ErrorReporter.report(createLogger(loggerFunc), result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    hideLoader()
                    return
                }
            }
            val organizationPreferences = when (val result = results.second) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    ErrorReporter.report(createLogger(loggerFunc), result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    hideLoader()
                    return
                }
            }
            val ebtCardAccount = when (val result = results.third) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    ErrorReporter.report(createLogger(loggerFunc), result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    hideLoader()
                    return
                }
            }
            val organization = when (val result = results.fourth) {
                is Either.Success -> result.value
                is Either.Failure -> {
                    ErrorReporter.report(createLogger(loggerFunc), result.value)
                    emitEvent(NavigateToErrorFragment(result.value.dialogContent))
                    hideLoader()
                    return
                }
            }

            val values = TupleFactory.quadOf(
                TupleFactory.tripleOf(TupleFactory.pairOf(accountState, organizationPreferences), ebtCardAccount),
                organization
            )

            // The rewards state receives all four values before account-specific routing.
            emitStateUpdate(EarnedRewardsStateUpdater(
                account = values.first,
                organizationPreferences = values.second,
                ebtCardAccount = values.third,
                organization = values.fourth))

            when (val account = values.first) {
                is AccountState.NoAccount -> showKycStatusScreen(account.kycStatus)
                is AccountState.HasAccount -> {
                    emitStateUpdate(HasWalletUpdater(account))
                    val cardAccount = account.cardAccount

                    // A card closed at the user's request opens the main screen with an empty list
                    // and never reaches executeRequest.
                    when {
                        // card already closed at the user's request
                        cardAccount.walletState == ClosureStatus.CLOSED
                                && cardAccount.reasonCode == CancelReason.USER_REQUESTED -> {
                            emitEvent(NavigateToWalletMainFragment(WalletMainInput(cardAccount, listOf())))
                            hideLoader()
                        }
                        // An inactive card that is not pending closure is only handled when
                        // statusMessage is non-null. A null message takes no action in this
                        // branch.
                        cardAccount.status != "ACTIVE" && !cardAccount.isPendingClosure() -> cardAccount.statusMessage?.let { handleStatusMessage(it) }
                        else -> executeRequest()
                    }

                }
            }

            // Only reached when all four loads succeed, after routing for either account state.
            getStateHolder().pendingDeepLinkSubAction?.let {
                sendOutput(HandleDeepLink(it, false))
                emitStateUpdate(ClearWalletStateUpdate)
            }
            Either.success(values)
        } catch (e: Exception) {
            // Any other exception from loading, routing or deep-link handling ends on the generic
            // error screen with code 905.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            createLogger(loggerFunc).logException(e)
            emitEvent(NavigateToErrorFragment(error.dialogContent))
            hideLoader()
            Either.failure(error)
        }
    }

}
