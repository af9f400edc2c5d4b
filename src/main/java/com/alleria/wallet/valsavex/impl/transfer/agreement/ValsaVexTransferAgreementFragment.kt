/*
 * Shows the agreement step of a transfer to wallet as a LinkScreen and turns each user action into
 * an output for the hosting navigation. Back, close and continue each send one
 * ValsaVexTransferAgreementOutput through sendOutput. Link taps open the URL through the injected
 * CustomTabsLauncher. A page view event is logged each time the view is created.
 */
package com.alleria.wallet.valsavex.impl.transfer.agreement

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import customtabs.CustomTabsLauncher
import javax.inject.Inject
import app.ui2.LinkScreen
class ValsaVexTransferAgreementFragment :
  Hilt_ValsaVexTransferAgreementFragment<NoInput, ValsaVexTransferAgreementOutput>(EBT_CASH_TRANSFER_AGREEMENT_KEY) {
  @Inject
  lateinit var intentLauncher: CustomTabsLauncher

  @Composable
  override fun ScreenContent() {
    LinkScreen(
      onBackClicked = this::onBackClicked,
      onCloseClicked = this::onCloseClicked,
      onLinkClicked = this::openLink,
      onContinueClicked = this::onContinueClicked,
    )
  }

  /**
   * The system back gesture sends BackClicked, the same output as the on-screen back button, so
   * both paths leave the screen the same way.
   */
  override fun onSystemBackClick() = onBackClicked()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("valsaVex:transferToWallet|useAgreement:pageview")
  }

  /**
   * Needs an attached activity, because requireActivity throws IllegalStateException if the
   * fragment is detached when a link is tapped.
   */
  private fun openLink(url: String) = intentLauncher.launchUrl(requireActivity(), url, false)

  private fun onContinueClicked() = sendOutput(ValsaVexTransferAgreementOutput.ContinueClicked)

  private fun onBackClicked() = sendOutput(ValsaVexTransferAgreementOutput.BackClicked)

  private fun onCloseClicked() = sendOutput(ValsaVexTransferAgreementOutput.CloseClicked)

  companion object {
    // Handed to the generated Hilt base class constructor as this screen's key.
    const val EBT_CASH_TRANSFER_AGREEMENT_KEY: String = "ebt_cash_transfer_agreement_key"

    /** The screen's back, close and continue actions as ValsaVexAgreementInvoker 0, 1, 2 call them. */
    @JvmStatic
    fun onBackClicked(fragment: ValsaVexTransferAgreementFragment): Any = fragment.onBackClicked()

    @JvmStatic
    fun onCloseClicked(fragment: ValsaVexTransferAgreementFragment): Any = fragment.onCloseClicked()

    @JvmStatic
    fun onContinueClicked(fragment: ValsaVexTransferAgreementFragment): Any = fragment.onContinueClicked()
  }
}
