package app.preauth

import app.otcwithdrawal.OtcWithdrawalManager

internal class OtcWithdrawalRepository(
    private val otcWithdrawalManager: OtcWithdrawalManager,
)
