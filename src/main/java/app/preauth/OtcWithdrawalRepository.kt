package app.preauth

import app.model.ApiError
import app.otcwithdrawal.OtcWithdrawalManager
import app.withdrawal.OtcWithdrawalInfo
import com.alleria.networking.api.models.Either

internal class OtcWithdrawalRepository(
    private val otcWithdrawalManager: OtcWithdrawalManager,
) {

    /** The weekly over-the-counter withdrawal limits: allowed, remaining, next reset. */
    suspend fun getOtcLimits(): Either<OtcWithdrawalInfo, ApiError> = otcWithdrawalManager.fetchOtcControls()
}
