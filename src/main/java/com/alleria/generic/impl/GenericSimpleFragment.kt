/*
 * Fragment that renders a GenericScreen from a GenericSimpleInput and turns its button presses
 * into GenericSimpleOutput events tagged with the input's key. ScreenContent resolves the title,
 * subtitle, text and message against the context, and sets only the parts the input supplies. The
 * companion's setUpScreen repeats that setup for a caller that holds the fragment and the banner
 * state separately. System back sends the same outputs as the on-screen buttons.
 */
package com.alleria.generic.impl

import androidx.compose.runtime.Composable
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.GenericScreen
import ui.toWindowInsets
import util.ifTrue

@AndroidEntryPoint
class GenericSimpleFragment : Hilt_GenericSimpleFragment<GenericSimpleInput, GenericSimpleOutput>(GENERIC_SIMPLE_KEY) {

  companion object {

    /**
     * Key passed to the base fragment's constructor.
     */
    const val GENERIC_SIMPLE_KEY = "generic_simple_key"

    /**
     * What [ScreenContent] sets on its screen, for a caller holding [fragment] and the screen's
     * [scope] apart: the input's texts and buttons, padded by [windowInsets].
     */
    fun setUpScreen(
      input: GenericSimpleInput,
      windowInsets: androidx.compose.foundation.layout.WindowInsets,
      fragment: GenericSimpleFragment,
      scope: app.banner.BannerState,
    ) = with(scope) {
      val context = fragment.requireContext()
      input.text?.let { setText(it.resolve(context), input.textOptions) }
      input.message?.let {
        setMessage(
          it.resolve(context),
          onClick = { fragment.sendOutput(GenericSimpleOutput.PrimaryButtonClicked(input.key)) },
        )
      }
      input.badgeCount?.let { badgeCount = it }
      setLabelAndActions(
        primaryAction = input.showBackButton.ifTrue { fragment.sendOutput(GenericSimpleOutput.BackButtonClicked(input.key)) },
        secondaryAction = input.showCloseButton.ifTrue { fragment.sendOutput(GenericSimpleOutput.CloseButtonClicked(input.key)) },
      )
      setWindowInsets(windowInsets)
    }
  }

  @Composable
  override fun ScreenContent() {
    // Copied into a local so the lambdas below capture this value rather than reading the property
    // again.
    val input = input
    val windowInsets = input.insetsConfig.toWindowInsets()
    GenericScreen(
      input.title.resolve(requireContext()),
      input.subtitle.resolve(requireContext()),
    ) {
      // Text and message are optional, and a null one is left unset on the screen.
      input.text?.let {
        setText(it.resolve(requireContext()), input.textOptions)
      }

      input.message?.let {
        setMessage(
          it.resolve(requireContext()),
          onClick = { sendOutput(GenericSimpleOutput.PrimaryButtonClicked(input.key)) },
        )
      }

      input.badgeCount?.let {
        badgeCount = it
      }

      // Actions are only set for the buttons the input enables
      setLabelAndActions(
        primaryAction = input.showBackButton.ifTrue { sendOutput(GenericSimpleOutput.BackButtonClicked(input.key)) },
        secondaryAction = input.showCloseButton.ifTrue { sendOutput(GenericSimpleOutput.CloseButtonClicked(input.key)) },
      )
      setWindowInsets(windowInsets)
    }
  }

  /**
   * The back output takes priority, and when only close is shown back acts as close. For example,
   * showBackButton=false with showCloseButton=true sends CloseButtonClicked. With neither shown,
   * system back does nothing here.
   */
  override fun onSystemBackClick() = when {
    input.showBackButton -> sendOutput(GenericSimpleOutput.BackButtonClicked(input.key))
    input.showCloseButton -> sendOutput(GenericSimpleOutput.CloseButtonClicked(input.key))
    else -> Unit
  }
}
