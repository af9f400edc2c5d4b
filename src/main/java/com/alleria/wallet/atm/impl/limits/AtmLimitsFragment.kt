/*
 * Hosts the ATM limits dialog in Compose and turns the view model's one-off effects into fragment
 * actions. The screen reads viewState and forwards user actions to the view model. Effects come
 * back through handleEffect, which either sends the Finish output or shows a SimpleDialog in the
 * child fragment manager. Back presses and some dialog confirmations both dispatch DismissAction,
 * so closing goes through the view model.
 */
package com.alleria.wallet.atm.impl.limits

import com.alleria.uberprocard.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.ui3.GaldaVoScreens.AtmLimitsDialog
import app.wallet.atmlimits.AtmLimitsEffect
import app.wallet.atmlimits.AtmLimitsState
import app.wallet.atmlimits.AtmLimitsViewModel
import app.wallet.atmlimits.DismissAction
import atmlimits.FinishEffect
import app.wallet.atmlimits.ShowDialogEffect
import app.wallet.atmlimits.ShowInfoEffect
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import util.simpleNameOf

@AndroidEntryPoint
class AtmLimitsFragment : Hilt_AtmLimitsFragment<NoInput, AtmLimitsOutput.Finish>(ATM_LIMITS_KEY),
    ViewEffectHandler {

    override val viewModel: AtmLimitsViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The safe cast plus early return silently ignores any effect that is not an
        // AtmLimitsEffect.
        when (val effect = viewEffect as? AtmLimitsEffect ?: return) {
            is FinishEffect -> sendOutput(effect.atmLimitsOutput)
            is ShowInfoEffect -> {
                // The info dialog uses fixed string resources and is tagged with the effect
                // class's simple name.
                SimpleDialog.show(
                    getString(R.string.ath_movil_consumer_atm_limits_modal_header),
                    getString(R.string.ath_movil_consumer_atm_limits_modal_message),
                    getString(R.string.ok),
                    childFragmentManager,
                    ShowInfoEffect::class.java.simpleName
                )
            }
            is ShowDialogEffect -> {
                // Confirming dispatches DismissAction only when effect.shouldDismiss is true;
                // otherwise the view model is not told about the tap.
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    tag = simpleNameOf(),
                    fragmentManager = childFragmentManager,
                    positiveAction = { if (effect.shouldDismiss) viewModel.dispatch(DismissAction) }
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState()
        // The cast assumes viewState always holds an AtmLimitsState; any other value throws
        // ClassCastException.
        AtmLimitsDialog(
            viewState.value as AtmLimitsState,
            actionHandler = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // if the back button is pressed tell the viewModel
        viewModel.dispatch(DismissAction)
    }

    internal companion object {
        const val ATM_LIMITS_KEY = "atm_limits_key"
    }
}
