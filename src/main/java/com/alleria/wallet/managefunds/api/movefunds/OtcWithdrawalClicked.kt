package com.alleria.wallet.managefunds.api.movefunds

import app.parcel4.MoveFundsOutput
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * withdrawalsRemaining has no range check here; nextReset may be null.
 */
@Parcelize
data class OtcWithdrawalClicked(val withdrawalsRemaining: Int, val nextReset: ZonedDateTime?) :
  MoveFundsOutput
