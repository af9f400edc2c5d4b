/*
 * Hosts the set-PIN flow as a Compose screen backed by SetPinViewModel, and passes itself to that
 * screen as the web view bridge. Messages from the web page and system back presses become view
 * model actions. The view model answers with effects through handleEffect. An effect either
 * forwards an output to the caller, showing a toast first on success, or opens a confirmation
 * dialog before closing.
 */
package com.alleria.wallet.card.impl.shared.setpin

import com.alleria.wallet.card.impl.R
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.wallet.cards.CardProvider
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.Card
import com.alleria.wallet.card.api.shared.setpin.SetPinInput
import com.alleria.wallet.card.api.shared.setpin.SetPinOutput
import app.comparison.ToastPresenter
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler
import app.setpin.BackClick
import app.setpin.HandlePostMessage
import app.setpin.OutputEffect
import app.setpin.SetPinViewModel
import app.setpin.ShowCloseDialog
import app.setpin.ViewEvent
import app.coordinator.ViewEffect
import app.ui3.SetPinScreens
import androidx.compose.runtime.collectAsState as collectViewState
import webview.WebViewBridge as WebViewInterface

class SetPinFragment :
  Hilt_SetPinFragment<SetPinInput, SetPinOutput>(SET_PIN_KEY),
  WebViewInterface,
  ViewEffectHandler {

  @Inject lateinit var toast: ToastPresenter

  override val viewModel by viewModels<SetPinViewModel>()

  /**
   * Effects other than OutputEffect and ShowCloseDialog are ignored, because this when has no else
   * branch at its top level.
   */
  override fun handleEffect(effect: ViewEffect) {
    when (effect) {
      is OutputEffect -> when (effect.output) {
        is SetPinOutput.Success -> {
          // The toast is shown before the output is sent, and showSuccessToast calls
          // requireContext, which throws if the fragment is no longer attached.
          showSuccessToast(effect.output.card)
          sendOutput(effect.output)
        }

        else -> sendOutput(effect.output)
      }

      is ShowCloseDialog -> showCloseDialog(effect.card)
    }
  }

  /**
   * Only the negative button reports a result, sending Failure for the card. The other buttons get
   * no callback here.
   */
  private fun showCloseDialog(card: Card) {
    SimpleDialog.show(
      title = getString(R.string.wallet_card_SetPin_CloseDialog_Title),
      message = getString(R.string.wallet_card_SetPin_CloseDialog_Message),
      positiveButtonText = getString(R.string.wallet_card_SetPin_CloseDialog_PrimaryAction),
      negativeButtonText = getString(R.string.wallet_card_SetPin_CloseDialog_SecondaryAction),
      tertiaryButtonLabel = getString(R.string.wallet_card_Dialog_TertiaryAction),
      onNegativeButtonClick = { sendOutput(SetPinOutput.Failure(card)) },
      fragmentManager = childFragmentManager,
      tag = "SetPinFragment"
    )
  }

  private fun showSuccessToast(card: Card) {
    // The success message depends only on whether the card is the primary card.
    val message = if (card.isPrimaryCard) {
      R.string.wallet_card_SetPin_Primary_Success
    } else {
      R.string.wallet_card_SetPin_Secondary_Success
    }
    toast.showToast(
      context = requireContext(),
      strResId = message
    )
  }

  @Composable
  override fun ScreenContent() {
    // collectViewState is the aliased collectAsState, so the screen recomposes whenever the view
    // model emits a new state.
    val state by viewModel.viewState.collectViewState()
    SetPinScreens.ViewStateContent(
      uiModel = state,
      dispatch = viewModel::sendAction,
      webViewInterface = this
    )
  }

  // Re-declared here so the bridge method carries @JavascriptInterface.
  @JavascriptInterface
  override fun hideLoader() {
    super.hideLoader()
  }

  /**
   * The back press is not handled here; it is forwarded to the view model as BackClick.
   */
  override fun onSystemBackClick() {
    viewModel.sendAction(BackClick)
  }

  /**
   * Invoked from the page's JavaScript, on a WebView background thread rather than the main
   * thread. The raw JSON is forwarded unparsed.
   */
  @JavascriptInterface
  override fun postMessage(eventJson: String) {
    viewModel.sendAction(HandlePostMessage(eventJson = eventJson))
  }

  companion object {

    /**
     * Key handed to the base class constructor.
     */
    const val SET_PIN_KEY = "set_pin_key"
  }
}
