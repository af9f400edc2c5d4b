package com.alleria.wallet.atm.impl.limits

import com.alleria.uberprocard.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import app.wallet.atmlimits.AtmLimitsEffect
import app.wallet.atmlimits.AtmLimitsViewModel
import app.wallet.atmlimits.DismissAction
import atmlimits.FinishEffect
import app.wallet.atmlimits.ShowDialogEffect
import app.wallet.atmlimits.ShowInfoEffect
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler

@AndroidEntryPoint
class AtmLimitsFragment : Hilt_AtmLimitsFragment<NoInput, AtmLimitsOutput.Finish>(ATM_LIMITS_KEY),
    ViewEffectHandler {

    override val viewModel: AtmLimitsViewModel by viewModels()

    override fun handleEffect(effect: AtmLimitsEffect) {
        when (effect) {
            is FinishEffect -> sendOutput(effect.atmLimitsOutput)
            is ShowInfoEffect -> {
                // The child fragment manager ties the dialog to this fragment's lifecycle.
                SimpleDialog.showMessage(
                    getString(R.string.ath_movil_consumer_atm_limits_modal_header),
                    getString(R.string.ath_movil_consumer_atm_limits_modal_message),
                    childFragmentManager
                )
            }
            is ShowDialogEffect -> {
                SimpleDialog.showDialog(
                    blingDialogContent = effect.dialogContent,
                    dialogTag = simpleNameOf(),
                    fragmentManager = childFragmentManager,
                    positiveOnClickFn = { if (effect.shouldDismiss) viewModel.dispatch(DismissAction) }
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Each new view state triggers recomposition of the dialog.
        val viewState = viewModel.viewState.collectAsState()
        AtmLimitsDialog(
            viewState.value,
            dispatcher = viewModel::handleAction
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
