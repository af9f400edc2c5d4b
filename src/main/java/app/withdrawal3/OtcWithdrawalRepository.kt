/*
 * Wraps OtcWithdrawalService and maps a successful OTC controls response into OtcWithdrawalInfo
 * with a computed remaining count. Failures are returned unchanged.
 */
package app.withdrawal3

import app.model.ApiError
import app.model.Failure
import app.model.Success
import app.withdrawal.OtcWithdrawalInfo
import com.alleria.networking.api.models.Either
import kotlin.math.max

internal class OtcWithdrawalRepository(
    private val otcWithdrawalService: OtcWithdrawalService
) {

    suspend fun fetchOtcControls(): Either<OtcWithdrawalInfo, ApiError> =
        when (val either = otcWithdrawalService.getOtcControls()) {
            is Success -> Success(either.value.let {
                OtcWithdrawalInfo(
                    numWithdrawalsAllowed = it.numWithdrawalsAllowed,
                    withdrawalsRemaining = max(0, it.numWithdrawalsAllowed - it.withdrawalsThisWeek),
                    nextReset = it.resetTime
                )
            })

            is Failure -> either
        }
}
