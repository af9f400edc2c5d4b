/*
 * Hosts the education Compose screen, which takes no input. Close, continue and system back are
 * each turned into a ValsaVexEducationOutput value and passed to sendOutput. A page-view event is
 * logged once the view exists. The companion's static helpers send the same two outputs for a
 * given fragment.
 */
package com.alleria.wallet.valsavex.impl.education

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ValsaVexEducationFragment :
  Hilt_ValsaVexEducationFragment<NoInput, ValsaVexEducationOutput>(EBT_CASH_EDUCATION_KEY) {

  @Composable
  override fun ScreenContent() {
    ValsaVexEducationScreen(
      onCloseClicked = { sendOutput(ValsaVexEducationOutput.CloseClicked) },
      onContinueClicked = { sendOutput(ValsaVexEducationOutput.ContinueClicked) },
    )
  }

  /**
   * System back sends CloseClicked, the same output as the close button, so both exits reach the
   * receiver as one output.
   */
  override fun onSystemBackClick() {
    sendOutput(ValsaVexEducationOutput.CloseClicked)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Calls super first so the base class finishes its view setup before tracking; the event fires
    // each time the view is created, including after recreation.
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("valsaVex:addCard|education:pageview")
  }

  companion object {
    /**
     * Passed to the superclass constructor.
     */
    const val EBT_CASH_EDUCATION_KEY = "ebt_cash_education_key"

    /** The screen's close action (ValsaVexEducationActionRef 0). */
    @JvmStatic
    fun handleCloseClicked(fragment: ValsaVexEducationFragment): Any =
      fragment.sendOutput(ValsaVexEducationOutput.CloseClicked)

    /** The screen's continue action (ValsaVexEducationActionRef 1). */
    @JvmStatic
    fun handleContinueClicked(fragment: ValsaVexEducationFragment): Any =
      fragment.sendOutput(ValsaVexEducationOutput.ContinueClicked)
  }
}
