/*
 * Renders the landing content according to kind. Kind 0 delegates to EbtCardDetailsContent. Any
 * other kind shows a column with LandingContentLambda wrapped in a TourOverlayItem, so the
 * TooltipQueue can present it as a tour stop with a paginated text tooltip. It sits between two
 * 16dp spacers.
 */
package com.alleria.wallet.valsavex.impl.landing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alleria.androidextensions.api.util.StringOrResValue
import app.tooltip.ContentDescription
import app.tooltip.Paginated
import app.tooltip.StandardContent
import app.tooltip.StopConfiguration
import app.tooltip.TooltipConfig
import app.tooltip.TooltipQueue
import tooltip.TourOverlayItem
import androidx.compose.ui.res.stringResource as getStringRes
import ui.getStringWithArgs

class ValsaVexLandingContent(
  private val kind: Int,
  private val viewModel: TooltipQueue,
  private val onAction: ValsaVexLandingViewState,
  private val onDismiss: (ValsaVexLandingAction) -> Unit
) {
  @Composable
  operator fun invoke() {
    // Only 0 selects the card-details content, and every other value takes the tour branch.
    when (kind) {
      0 -> EbtCardDetailsContent(viewModel, onAction, onDismiss)
    else -> {
      Column {
        Spacer(modifier = Modifier.height(16.dp))
        // The tooltip's title and message come from string resources, with the learn-more string
        // passed into the message as a format argument. Its image, audio, button, second message
        // and animation are all null, so only text and the page indicator are configured.
        TourOverlayItem(
          viewModel = viewModel,
          stopConfiguration = StopConfiguration(
            index = 5,
            tooltipConfig = TooltipConfig(
              content =  StandardContent(
              title = StringOrResValue.ResValue(R.string.ebt_landing_fif_title),
              message1 = StringOrResValue.ResValue(R.string.ebt_landing_fif_text, getStringRes(
                R.string.tap_in_learn_more_fif
              )
              ),
            message2 =  null,
            image =  null,
            imageContentDescription =  null,
            buttonText =  null,
            audioResId =  null,
            onButtonClicked =  null,
          ),
            bottomRow =  Paginated(
              pageNumber = 4
            ),
            animation =  null
          ),
            a11yMode = ContentDescription(
          contentDescription = getStringWithArgs(
                    R.string.ebt_a11y_landing_information,
                    getStringRes(R.string.ebt_a11y_landing_insufficient_balance_title)
          ),
        )
          )
        ) {
          // The overlay wraps the landing content, which receives the same state and callback that
          // this class was given.
          LandingContentLambda(onAction, onDismiss, 0).invoke()
        }
        Spacer(modifier = Modifier.height(16.dp))
      }
    }
    }
  }
}
