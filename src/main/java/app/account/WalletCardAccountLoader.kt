/*
 * Loads a wallet card account together with its dispute balance and returns the account with that
 * balance filled in. runLoadPair runs the two repository fetches at the same time and gives back
 * both results. loadCardAccount merges them into one result that either holds both values or holds
 * the first error. It then rebuilds the account with the fetched balance. Error results are
 * reported, and thrown exceptions become a generic error with code 905.
 */
package app.account

import app.model.ApiError
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthDisputeBalanceHandler
import app.ui3.ErrorReporter
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either

class WalletCardAccountLoader(
    val walletAccountRepository: WalletAccountRepository,
    val disputeBalanceRepository: PreAuthDisputeBalanceHandler
) {
    suspend fun loadCardAccount(index: Int): Either<CardAccount, ApiError> {
        val logger by LoggerTagDelegate()
        val logErrors = true
        // The account result is checked first. If both fetches fail, only the account error is
        // reported and returned, and the dispute error is dropped.
        val combined: Either<Pair<CardAccount, Int>, ApiError> = try {
            val pair = runLoadPair(this, index)
            val accountResult = pair.first
            val disputeResult = pair.second
            when (accountResult) {
                is Either.Success -> {
                    val value = accountResult.value
                    when (disputeResult) {
                        is Either.Success -> Success(Pair(value, disputeResult.value))
                        is Either.Failure -> {
                            if (logErrors) {
                                ErrorReporter.report(logger, disputeResult.value)
                            }
                            disputeResult
                        }
                    }
                }
                is Either.Failure -> {
                    if (logErrors) {
                        ErrorReporter.report(logger, accountResult.value)
                    }
                    accountResult
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown while loading, including one from either concurrent fetch, is
            // caught here. It is turned into an UnknownError with code 905 and an error dialog, so
            // callers get a Failure result instead of an exception.
            val unknown = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            if (logErrors) {
                LoggerTagDelegate.logException(logger, exception)
            }
            Either.failure(unknown)
        }
        return when (combined) {
            is Either.Success -> {
                val pair = combined.value
                val account = pair.first
                // The account is rebuilt with every field copied over except the dispute balance.
                // For example, a fetched balance of 250 gives disputeBalanceInCents = 250.
                Success(
                    CardAccount(
                        account.ach, account.availableBalanceInCents, account.balanceInDollars, account.currencyCode,
                        account.currentBalance, account.reasonCode, account.billingAddress, account.cards,
                        account.walletState, account.lastModifiedTime, account.status, account.statusMessage,
                        account.walletAccountType, account.bankInfo, account.programShortCode,
                        disputeBalanceInCents = pair.second, isRestricted = account.isRestricted,
                    )
                )
            }
            is Either.Failure -> combined
        }
    }
}
