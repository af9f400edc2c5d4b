/*
 * Shows the RaltaRel step as a Compose screen. It draws RaltaRelScreen from the view model's state
 * flow and passes user actions to viewModel.handleAction. Effects from the view model become
 * either an output sent to the coordinator or an error dialog. Each output, including system back,
 * goes out under VERIFIED_ADDRESS_KEY, which the coordinator activity listens on.
 */
package com.alleria.account.updateaddress.impl.raltarel

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect
import app.raltarel.RaltaRelScreen
import app.raltarel.RaltaRelViewState
import app.util.postponeEnterTransitionUntilDrawn
import app.raltarel.SendOutputEffect
import app.raltarel.ShowErrorEffect
import app.raltarel.RaltaRelViewModel

/**
 * The base class gets VERIFIED_ADDRESS_KEY as its result key, and sendOutput delivers results
 * under it.
 */
@AndroidEntryPoint
internal class RaltaRelFragment : Hilt_RaltaRelFragment<RaltaRelInput, RaltaRelOutput>(VERIFIED_ADDRESS_KEY), ViewEffectHandler {

    override val viewModel: RaltaRelViewModel by viewModels()

    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is SendOutputEffect -> sendOutput(effect.output)
            is ShowErrorEffect -> showErrorDialog(effect)
        }
    }

    private fun showErrorDialog(error: ShowErrorEffect) {
        // The dialog goes on the child fragment manager, so it belongs to this screen and not to
        // the activity.
        SimpleDialog.Companion.show(error.dialogContent, childFragmentManager, "RaltaRelFragment")
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // Any state that is not a RaltaRelViewState throws ClassCastException while composing.
        RaltaRelScreen(state = viewState as RaltaRelViewState, onAction = viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        // Back does not pop the stack here. It sends BackClicked, and the coordinator's view model
        // decides where to go.
        sendOutput(RaltaRelOutput.BackClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the view is first drawn, so the screen does not animate
        // in empty.
        postponeEnterTransitionUntilDrawn(view, this)
    }

    companion object {
        /**
         * Shared with the coordinator activity, which registers its result listener under this
         * same constant.
         */
        const val VERIFIED_ADDRESS_KEY = "verified_address_key"
    }
}
