/*
 * Hosts the transfer confirmation step: it renders ConfirmationScreen from the view model's state
 * flow and routes every user action to the view model's handleAction. The view model answers with
 * view effects, which handleEffect turns into either an output for navigation or an error dialog.
 * The dialog is given a callback that sends ResetAction back to the view model. System back sends
 * CloseClicked directly instead of going through the view model.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import app.coordinator.ViewEffect
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import app.navigation.fragments.ViewEffectHandler
import androidx.compose.runtime.collectAsState
import app.ui2.ConfirmationScreen

class ValsaVexTransferConfirmationFragment :
  Hilt_ValsaVexTransferConfirmationFragment<ValsaVexTransferConfirmationInput, ValsaVexTransferConfirmationOutput>(
    EBT_CASH_TRANSFER_CONFIRMATION_KEY,
  ),
  ViewEffectHandler {
  override val viewModel: ValsaVexTransferConfirmationViewModel by viewModels()

  override fun onSystemBackClick() {
    sendOutput(ValsaVexTransferConfirmationOutput.CloseClicked)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    eventTracker.trackEvent("valsaVex:transferToWallet|confirmation:pageview")
  }

  @Composable
  override fun ScreenContent() {
    val uiState by viewModel.viewState.collectAsState()
    // The collected state is cast to ValsaVexTransferConfirmationViewState, so any other ViewState
    // type emitted here would throw ClassCastException.
    ConfirmationScreen(uiState as ValsaVexTransferConfirmationViewState, viewModel::handleAction)
  }

  override fun handleEffect(viewEffect: ViewEffect) {
    // The when is a statement with no else branch, so any effect other than SendOutput or
    // ShowErrorDialog is ignored.
    when (val effect = viewEffect) {
      is SendOutput -> sendOutput(effect.output)
      is ShowErrorDialog -> {
        // The dialog is shown in the child fragment manager under TAG, with resetViewModel passed
        // as its callback.
        SimpleDialog
          .show(effect.dialogContent, childFragmentManager, TAG, this::resetViewModel)
      }
    }
  }

  private fun resetViewModel() {
    viewModel.handleAction(ResetAction)
  }

  /**
   * Public counterpart of resetViewModel that sends the same ResetAction, so callers outside the
   * fragment can reset the view model.
   */
  fun resetSlidingContent() {
    viewModel.handleAction(ResetAction)
  }

  companion object {
    private const val TAG: String = "ValsaVexTransferConfirmationFragment"
    const val EBT_CASH_TRANSFER_CONFIRMATION_KEY: String = "ebt_cash_transfer_confirmation_key"
  }
}
