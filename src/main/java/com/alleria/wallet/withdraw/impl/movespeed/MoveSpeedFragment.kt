/*
 * Shows a speed-choice screen in the withdraw flow and reports the user's choice as a
 * MoveSpeedOutput. ScreenContent wraps a titled GenericScreen, and buildScreenContent fills a
 * BannerState with a label, a body and a warning message whose tap handlers log an event and send
 * an output. A page view is logged once the view exists, and system back sends CloseClicked, the
 * same output as the banner's secondary action.
 */
package com.alleria.wallet.withdraw.impl.movespeed

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.banner.BannerState
import ui.GenericScreen
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.withdraw.impl.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoveSpeedFragment :
  Hilt_MoveSpeedFragment<NoInput, MoveSpeedOutput>(MOVE_SPEED_KEY) {
  companion object {
    const val MOVE_SPEED_KEY = "move_speed_key"

    /** The banner of [fragment] filled in, for the shared lambda (app.withdraw2.NavigationStateLambda kind 9). */
    @JvmStatic
    fun onBannerStateChanged(fragment: MoveSpeedFragment, bannerState: BannerState) = fragment.buildScreenContent(bannerState)
  }

  @Composable
  override fun ScreenContent() {
    GenericScreen(
      title = getString(R.string.speed_title),
      subtitle = getString(R.string.speed_select_subtitle),
    ) {
        buildScreenContent(this)
    }
  }

  /**
   * Reached from ScreenContent and from the companion's onBannerStateChanged, so both paths set up
   * the banner the same way.
   */
  private fun buildScreenContent(bannerState: BannerState) {
    bannerState.setLabelAndActions(
      label = getString(R.string.speed_instant_head),
      secondaryAction = {
        sendOutput(MoveSpeedOutput.CloseClicked)
      },
    )
    bannerState.badgeCount = R.drawable.img_gift

    bannerState.setBody(
      text = getString(R.string.speed_instant_body),
    ) {
      eventTracker.trackEvent(
        "wallet:moveFundsBank|moveSpeed:secondary.tap",
      )
      sendOutput(MoveSpeedOutput.ContinueClicked)
    }

    bannerState.setMessage(
      text = getString(R.string.speed_instant_warning),
    ) {
      eventTracker.trackEvent(
        "wallet:moveFundsBank|moveSpeed:primary.tap",
      )
      sendOutput(MoveSpeedOutput.TryInstantClicked)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("wallet:moveFundsBank|moveSpeed:pageview")
  }

  override fun onSystemBackClick() {
    sendOutput(MoveSpeedOutput.CloseClicked)
  }
}
