package app.account

import app.model.ApiError
import androidx.fragment.app.h
import app.logging.ErrorLogger
import app.logging.LoggerRegistry
import app.logging.LoggerTagDelegate
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthDisputeBalanceHandler
import app.ui3.ErrorReporter
import app.suspend.WalletAccountRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either
import delegates.MultiPropertyDelegates

class WalletCardAccountLoader(
    val walletAccountRepository: WalletAccountRepository,
    val disputeBalanceRepository: PreAuthDisputeBalanceHandler
) {
    /**
     * Returns the card account with its dispute balance filled in, or the first failure.
     */
    suspend fun loadCardAccount(index: Int): Either<CardAccount, ApiError> {
        val loggers = LoggerRegistry.loggers
        val tagHolder = LoggerTagDelegate()
        val logErrors = true
        val combined: Either<NTuple2<CardAccount, Int>, ApiError> = try {
            val pair = runLoadPair(this, index)
            val accountResult = pair.first
            val disputeResult = pair.second
            // An account failure wins: the dispute result is only looked at when the account load
            // succeeded. Every failure is reported once before it is returned.
            when (accountResult) {
                is Either.Success -> {
                    val value = accountResult.value
                    when (disputeResult) {
                        is Either.Success -> Success(NTuple2(value, disputeResult.value))
                        is Either.Failure -> {
                            if (logErrors) {
                                ErrorReporter.report(MultiPropertyDelegates.tagOf(tagHolder), disputeResult.value)
                            }
                            disputeResult
                        }
                    }
                }
                is Either.Failure -> {
                    if (logErrors) {
                        ErrorReporter.report(MultiPropertyDelegates.tagOf(tagHolder), accountResult.value)
                    }
                    accountResult
                }
            }
        } catch (exception: Exception) {
            val unknown = UnknownError(exception, 905, DialogContent.Error(errorCode = 905))
            if (logErrors) {
                ErrorLogger.logException(MultiPropertyDelegates.tagOf(tagHolder), exception)
            }
            Either.h(unknown)
        }
        return when (combined) {
            is Either.Success -> {
                val pair = combined.value
                // The dispute balance is copied onto the returned account, so callers get both
                // values in one object.
                Success(pair.first.copy(disputeBalance = pair.second))
            }
            is Either.Failure -> combined
        }
    }
}
