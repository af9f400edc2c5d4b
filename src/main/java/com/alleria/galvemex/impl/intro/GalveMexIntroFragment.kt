/*
 * Shows the onboarding dialog for the benefits marketplace. The close and get-started taps become
 * outputs for the receiver, and the terms link opens a fixed URL in an in-app tab. Whether the
 * close button is shown comes from the screen input, which defaults to hiding it.
 */
package com.alleria.galvemex.impl.intro

import androidx.compose.runtime.Composable
import com.alleria.galvemex.impl.R
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.savings.ui.OnboardingComposables

/** Intro screen for the benefits marketplace. */
@AndroidEntryPoint
internal class GalveMexIntroFragment :
  Hilt_GalveMexIntroFragment<
    GalveMexIntroInput, GalveMexIntroOutput
    >(
  BENEFITS_MARKETPLACE_INTRO_KEY
) {
  @Inject
  lateinit var intentLauncher: CustomTabsLauncher

  companion object {
    const val BENEFITS_MARKETPLACE_INTRO_KEY = "benefits_marketplace_intro_key"
  }

  @Composable
  override fun ScreenContent() {
    OnboardingComposables.OnboardingDialog(
      clickClose = { sendOutput(GalveMexIntroOutput.CloseClicked) },
      clickCta = { sendOutput(GalveMexIntroOutput.GetStartedClicked) },
      showClose = input.showClose,
      clickTerms = { launchBrowserIntent() }
    )
  }

  // The URL is read from string resources on each tap, and requireActivity needs the fragment to
  // be attached.
  private fun launchBrowserIntent() {
    intentLauncher.launchUrl(
      requireActivity(),
      url = getString(R.string.benefits_terms_and_conditions_url),
      openInternally = true
    )
  }

  // System back sends CloseClicked even when showClose is false and no close button is visible.
  override fun onSystemBackClick() {
    sendOutput(GalveMexIntroOutput.CloseClicked)
  }
}
