/*
 * Carries the remaining withdrawal count and an optional next reset time as screen input.
 */
package com.alleria.wallet.managefunds.api.otcwithdrawal

import app.coordinator.ScreenInput
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtcWithdrawalInput(val withdrawalsRemaining: Int, val nextReset: ZonedDateTime?) :
  ScreenInput
