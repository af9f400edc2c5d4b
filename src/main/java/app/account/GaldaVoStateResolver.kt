/*
 * Works out one ATM limit state by running the limits lookup and the in-network fee lookup at the
 * same time, merging the two results, then ranking what they show. resolveAtmLimitState starts two
 * AtmLimitsCoroutine instances that share this resolver's repositories, and hands both results to
 * combineResults. A success becomes a state based on the limit usage percentages and the
 * free-withdrawal count. Any failure, whether returned or thrown, ends as AtmLimitState.ON.
 */
package app.account

import app.logging.logDefault
import app.model.ApiError
import account.model.AtmLimitState
import app.model.failure
import app.config.AppConfiguration
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.logging.LoggerTagDelegate
import app.logging.Logger2
import app.model.Failure
import kotlin.Pair as NTuple2
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthGaldaVoHandler
import app.suspend.SuspendSource
import app.wallet.findDailyLimit
import app.wallet.findMonthlyLimit
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.api.models.Either
import java.math.BigDecimal

/**
 * AtmLimitsCoroutine casts walletRepository to WalletManagerRepository and appConfiguration to
 * AppTheme, so other implementations throw ClassCastException, which resolveAtmLimitState catches.
 */
class GaldaVoStateResolver(
    val walletRepository: SuspendSource,
    val galdaVoRepository: PreAuthGaldaVoHandler,
    val appConfiguration: AppConfiguration,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun resolveAtmLimitState(): AtmLimitState {
        val tag by LoggerTagDelegate()
        val result = try {
            // Both lookups run inside the try, so a thrown exception becomes a reported failure
            // rather than escaping.
            // The two lookups run side by side (AtmLimitsCoroutine: 0 the limits, 1 the fee info).
            val (limitsResult, feeResult) = coroutineScope {
                val limits = async { AtmLimitsCoroutine(0, this@GaldaVoStateResolver).invokeSuspend() }
                val fee = async { AtmLimitsCoroutine(1, this@GaldaVoStateResolver).invokeSuspend() }
                // These unchecked casts rely on case 0 returning a limits Either and case 1 a
                // nullable fee-info Either; if either child throws, coroutineScope cancels the
                // other and rethrows.
                NTuple2(limits.await() as Either<List<AtmLimit>, ApiError>, fee.await() as Either<InNetworkGaldaVoInfo?, ApiError>)
            }
            // combineResults checks limits first, so when both lookups fail only the limits error
            // is reported and returned.
            combineResults(limitsResult, feeResult, tag)
        } catch (exception: Exception) {
            // Thrown exceptions get code 905 in both the error and its dialog content.
            val apiError = UnknownError(
                exception,
                905,
                DialogContent.Error(errorCode = 905),
            )
            logDefault(tag, exception)
            Either.failure(apiError)
        }
        return when (result) {
            is Success<NTuple2<List<AtmLimit>, InNetworkGaldaVoInfo?>> -> {
                val (wallets, galdaVoInfo) = result.value
                val dailyLimit = AtmLimit.findDailyLimit(wallets)
                // A missing daily limit counts as zero, so the card reads as OFF unless a positive
                // daily amount exists.
                val isAtmEnabled = ((dailyLimit?.valueAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO)
                val monthlyLimit = AtmLimit.findMonthlyLimit(wallets)

                val dailyPercentage = dailyLimit?.usagePercent ?: 0
                val monthlyPercentage = monthlyLimit?.usagePercent ?: 0
                // Null fee info, as returned for the UberProCard brand, never counts as reached;
                // with freeInNetwork 4, a count of 4 already counts as reached.
                val freeLimitReached = (galdaVoInfo != null && galdaVoInfo.currentInNetworkCount >= galdaVoInfo.freeInNetwork)
                val bothLimitReached =  freeLimitReached && monthlyPercentage >= 100

                // Order matters: monthly at 100 with free limit reached gives LIMITS_HIT, while
                // monthly 100 and daily 120 gives MONTHLY_LIMIT_HIT.
                if (!isAtmEnabled) {
                    AtmLimitState.OFF
                } else if (bothLimitReached) {
                    AtmLimitState.LIMITS_HIT
                } else if (monthlyPercentage >= 100) {
                    AtmLimitState.MONTHLY_LIMIT_HIT
                } else if (dailyPercentage >= 100) {
                    AtmLimitState.DAILY_LIMIT_HIT
                } else if (freeLimitReached) {
                    AtmLimitState.FREE_ATM_LIMIT_HIT
                } else {
                    AtmLimitState.ON
                }
            }

            is Either.Failure -> AtmLimitState.ON
        }
    }

    private fun combineResults(
        limitsResult: Either<List<AtmLimit>, ApiError>,
        feeResult: Either<InNetworkGaldaVoInfo?, ApiError>,
        tag: Logger2,
    ): Either<NTuple2<List<AtmLimit>, InNetworkGaldaVoInfo?>, ApiError> = when (limitsResult) {
        is Success<List<AtmLimit>> -> when (feeResult) {
            is Success<InNetworkGaldaVoInfo?> -> Success(NTuple2(limitsResult.value, feeResult.value))
            is Either.Failure -> {
                ErrorReporter.reportError(tag, feeResult.value)
                feeResult
            }
        }
        is Either.Failure -> {
            ErrorReporter.reportError(tag, limitsResult.value)
            limitsResult
        }
    }
}
