/*
 * Shows a learn-more dialog with the count of withdrawals remaining and the day and hour of the
 * next reset, both formatted from input.nextReset. Closing, the system back press and the
 * learn-more action each send an OtcWithdrawalOutput rather than dismissing here. A page view is
 * tracked once the view is created.
 */
package com.alleria.wallet.managefunds.impl.otcwithdrawal

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalInput
import com.alleria.wallet.managefunds.api.otcwithdrawal.OtcWithdrawalOutput
import com.alleria.wallet.managefunds.impl.R
import java.time.format.DateTimeFormatter
import otcui.LearnMoreDialog

class OtcWithdrawalFragment :
  Hilt_OtcWithdrawalFragment<OtcWithdrawalInput, OtcWithdrawalOutput>(OTC_WITHDRAWAL_KEY) {

  companion object {
    const val OTC_WITHDRAWAL_KEY = "otc_withdrawal_key"

    /**
     * The formatters are built once in the companion and reused. For example, a reset on a Monday
     * at 14:00 renders as "Monday" and "2 PM" in an English locale.
     */
    private val dayOfWeekFormatter = DateTimeFormatter.ofPattern("EEEE")
    private val timeFormatter = DateTimeFormatter.ofPattern("h a")
  }

  @Composable
  override fun ScreenContent() {
    // The URL is read from resources and carried inside the learn-more output.
    val onSiteAtmUrl = getString(R.string.otc_withdrawal_learn_more_url)
    val input = input

    val withdrawalsRemaining = input.withdrawalsRemaining
    val nextReset = input.nextReset
    // When nextReset is null, both the day and the time are passed to the dialog as empty strings.
    val resetDay = nextReset?.format(dayOfWeekFormatter) ?: ""
    val resetTime = nextReset?.format(timeFormatter) ?: ""

    LearnMoreDialog(
      resetDay = resetDay,
      resetTime = resetTime,
      withdrawalsRemaining = withdrawalsRemaining,
      onClose = { sendOutput(OtcWithdrawalOutput.CloseClicked) },
      onLearnMore = { sendOutput(OtcWithdrawalOutput.LaunchOtcWithdrawalLearnMoreUrl(onSiteAtmUrl)) },
    )
  }

  /**
   * Back sends the same CloseClicked output as the dialog's close button.
   */
  override fun onSystemBackClick() {
    sendOutput(OtcWithdrawalOutput.CloseClicked)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("wallet:otcWithdrawal|root:pageview")
  }
}
