package app.account

import app.logging.logDefault
import app.model.ApiError
import account.model.AtmLimitState
import app.model.failure
import app.config.AppConfiguration
import app.coroutines.CoroutineLauncher
import app.delegates.getValue
import app.logging.LoggerTagDelegate
import app.logging.Logger2
import app.model.Failure
import app.model.NTuple2
import app.model.Success
import app.model.UnknownError
import app.preauth.PreAuthGaldaVoHandler
import app.suspend.SuspendSource
import app.ui2.AtmLimitHelper
import app.ui3.ErrorReporter
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.models.api.wallet.AtmLimit
import com.alleria.networking.api.models.Either
import java.math.BigDecimal

class GaldaVoStateResolver(
    val walletRepository: SuspendSource,
    val galdaVoRepository: PreAuthGaldaVoHandler,
    val appConfiguration: AppConfiguration,
) {
    suspend fun resolveAtmLimitState(): AtmLimitState {
        val tag = LoggerTagDelegate()
        val result = try {
            // Both lookups run inside the try, so a thrown exception becomes a reported failure
            // rather than escaping.
            val (limitsResult, feeResult) = CoroutineLauncher.runScoped(CardActionState(null, this, 1))
            combineResults(limitsResult, feeResult, tag)
        } catch (exception: Exception) {
            val apiError = UnknownError(
                throwable = exception,
                code = 905,
                dialogContent = DialogContent.Error(message = 905),
            )
            Logger2.logDefault(tag.getValue(), exception)
            Either.failure(apiError)
        }
        return when (result) {
            is Success<NTuple2<List<AtmLimit>, InNetworkGaldaVoInfo?>> -> {
                val (wallets, galdaVoInfo) = result.value
                val dailyLimit = AtmLimitHelper.currentLimit(wallets)
                // A missing or zero daily limit means ATM withdrawals are off.
                val isAtmEnabled = ((dailyLimit?.valueAmount ?: BigDecimal.ZERO) > BigDecimal.ZERO)
                val monthlyLimit = AtmLimitHelper.monthlyLimit(wallets)

                // A missing limit counts as 0% used.
                val dailyPercentage = dailyLimit?.usagePercent ?: 0
                val monthlyPercentage = monthlyLimit?.usagePercent ?: 0
                // No fee info means the free in-network allowance never counts as used; 4 used of
                // 4 free counts as reached.
                val freeLimitReached = (galdaVoInfo != null && galdaVoInfo.currentInNetworkCount >= galdaVoInfo.freeInNetwork)
                val bothLimitReached =  freeLimitReached && monthlyPercentage >= 100

                // Order matters: OFF beats everything, and the combined hit must be checked before
                // monthly or free alone.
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

    /**
     * A limits failure is reported and returned first; a fee failure only when limits succeeded.
     */
    private fun combineResults(
        limitsResult: Either<List<AtmLimit>, ApiError>,
        feeResult: Either<InNetworkGaldaVoInfo?, ApiError>,
        tag: LoggerTagDelegate,
    ): Either<NTuple2<List<AtmLimit>, InNetworkGaldaVoInfo?>, ApiError> = when (limitsResult) {
        is Success<List<AtmLimit>> -> when (feeResult) {
            is Success<InNetworkGaldaVoInfo?> -> Success(NTuple2(limitsResult.value, feeResult.value))
            is Either.Failure -> {
                ErrorReporter.reportError(tag.getValue(), feeResult.value)
                feeResult
            }
        }
        is Either.Failure -> {
            ErrorReporter.reportError(tag.getValue(), limitsResult.value)
            limitsResult
        }
    }
}
