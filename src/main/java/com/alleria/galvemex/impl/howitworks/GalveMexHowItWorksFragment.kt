/*
 * Shows an info dialog about the benefits marketplace and reports when it is dismissed. Tapped
 * links open in an in-app custom tab through the injected launcher. Both the dialog's close button
 * and system back send CloseClicked as the screen's only output.
 */
package com.alleria.galvemex.impl.howitworks

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui3.InfoDialog

/** Info screen showing how the benefits marketplace works. */
@AndroidEntryPoint
internal class GalveMexHowItWorksFragment
: Hilt_GalveMexHowItWorksFragment<NoInput, GalveMexHowItWorksOutput>(
  BENEFITS_MARKETPLACE_HOW_IT_WORKS_KEY
) {
  @Inject
  lateinit var intentLauncher: CustomTabsLauncher

  companion object {
    const val BENEFITS_MARKETPLACE_HOW_IT_WORKS_KEY =
      "benefits_marketplace_how_it_works_key"

    /** A link of the screen opened, for the shared lambda (app.withdraw2.NavigationStateLambda kind 25). */
    @JvmStatic
    fun onUrlClicked(fragment: GalveMexHowItWorksFragment, url: String) = fragment.launchBrowserIntent(url)
  }

  @Composable
  override fun ScreenContent() {
    InfoDialog(
      onLinkClick = { url -> launchBrowserIntent(url) },
      onCloseClicked = { sendOutput(GalveMexHowItWorksOutput.CloseClicked) }
    )
  }

  // requireActivity throws if the fragment is not attached, so links open only while the screen is
  // showing.
  private fun launchBrowserIntent(url: String) {
    intentLauncher.launchUrl(
      requireActivity(),
      url,
      openInternally = true
    )
  }

  // Back uses the same output as the close button, so the receiver handles one dismissal path.
  override fun onSystemBackClick() {
    sendOutput(GalveMexHowItWorksOutput.CloseClicked)
  }
}
