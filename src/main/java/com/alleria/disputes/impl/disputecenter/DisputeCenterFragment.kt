/*
 * Hosts the dispute center screen: the Compose content renders the view model's state and routes
 * each user action back to handleAction. View effects reach handleEffect and either show an error
 * dialog or forward an output to the caller through sendOutput. The error dialog's callback and a
 * system back press both send DisputeCenterOutput.Finished.
 */
package com.alleria.disputes.impl.disputecenter

import androidx.compose.runtime.Composable
import app.coordinator.ViewEffect
import androidx.fragment.app.viewModels
import app.messaging.DialogContent
import app.navigation.DisputeInfo
import app.navigation.DisputeOutput
import app.navigation.fragments.ViewEffectHandler
import app.ui2.DisputeCenterContent
import androidx.compose.runtime.collectAsState
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DisputeCenterFragment :
    Hilt_DisputeCenterFragment<DisputeInfo, DisputeOutput>(DISPUTE_CENTER_KEY), ViewEffectHandler {

  override val viewModel: DisputeCenterViewModel by viewModels()

  override fun handleEffect(viewEffect: ViewEffect) {
    // The cast throws ClassCastException for any effect that is not a DisputeCenterEvent.
    when (val effect = viewEffect as DisputeCenterEvent) {
      is ShowErrorDialog -> showErrorDialog(effect.dialogContent)
      is SendOutput -> sendOutput(effect.output)
    }
  }

  private fun showErrorDialog(dialogContent: DialogContent) {
    // The trailing lambda ends the flow with Finished, so the error closes the screen instead of
    // leaving it open.
    SimpleDialog.show(dialogContent, childFragmentManager, "DisputeCenterFragment") {
      sendOutput(DisputeCenterOutput.Finished)
    }
  }

  @Composable
  override fun ScreenContent() {
    // collectAsState recomposes on each new state, and the cast assumes every emitted state is a
    // DisputeCenterViewState.
    val content = viewModel.viewState.collectAsState().value as DisputeCenterViewState
    DisputeCenterContent(
        viewState = content,
        actionHandler = { action -> viewModel.handleAction(action as DisputeCenterAction) },
    )
  }

  override fun onSystemBackClick() {
    sendOutput(DisputeCenterOutput.Finished)
  }

  companion object {
    /**
     * Given to the base class constructor; it is internal, so only this module can refer to it.
     */
    internal const val DISPUTE_CENTER_KEY = "dispute_center_key"
  }
}
