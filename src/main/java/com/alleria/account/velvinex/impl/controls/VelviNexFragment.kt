/*
 * Hosts the notification controls screen, rendering the view model's state through
 * VelviNexComponents.ControlsScreen and routing every action to VelviNexViewModel.handleAction.
 * Effects from the view model come back through handleEffect. A close effect and the system back
 * button both emit VelviNexOutput.CloseClicked to the caller, while ShowErrorDialog opens a dialog
 * in the child fragment manager.
 */
package com.alleria.account.velvinex.impl.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput

class VelviNexFragment :
    Hilt_VelviNexFragment<NoInput, VelviNexOutput>(NOTIFICATION_CONTROLS_KEY),
    ViewEffectHandler {

    override val viewModel: VelviNexViewModel by viewModels()

    override fun onSystemBackClick() {
        sendOutput(VelviNexOutput.CloseClicked)
    }

    override fun handleEffect(effect: ViewEffect) {
        // Effects other than these two are ignored, since this when has no else branch.
        when (effect) {
            is CloseEffect -> sendOutput(VelviNexOutput.CloseClicked)

            is ShowErrorDialog -> {
                showErrorDialog(effect)
            }
        }
    }

    /**
     * The error dialog's button closes the whole screen rather than returning to the controls.
     */
    private fun showErrorDialog(effect: ShowErrorDialog) {
        SimpleDialog.show(
            dialogContent = effect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = TAG,
            positiveAction = {
                sendOutput(VelviNexOutput.CloseClicked)
            },
        )
    }

    @Composable
    override fun ScreenContent() {
        // Collecting as Compose state recomposes the screen on each new view state.
        val state by viewModel.viewState.collectAsState()
        VelviNexComponents.ControlsScreen(
            uiModel = state,
            onAction = viewModel::handleAction
        )
    }

    companion object {
        const val NOTIFICATION_CONTROLS_KEY = "notification_controls_key"
        /**
         * Also used as the error dialog's fragment tag.
         */
        private const val TAG = "VelviNexFragment"
    }
}
