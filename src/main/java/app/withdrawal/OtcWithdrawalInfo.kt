/*
 * Holds allowed and remaining withdrawal counts and the optional time of the next reset.
 */
package app.withdrawal

import java.time.ZonedDateTime

data class OtcWithdrawalInfo(
    val numWithdrawalsAllowed: Int,
    val withdrawalsRemaining: Int,
    val nextReset: ZonedDateTime?,
)
