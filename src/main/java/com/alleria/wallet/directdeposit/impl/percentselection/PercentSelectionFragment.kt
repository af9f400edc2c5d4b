/*
 * Hosts the percent selection screen as a Hilt fragment that renders Compose content from its view
 * model and turns the model's effects into screen outputs. State is collected on composition and
 * drawn with actions routed to viewModel.handleAction. A SendOutput effect forwards its output,
 * and system back emits BackClicked directly without involving the model.
 */
package com.alleria.wallet.directdeposit.impl.percentselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import dagger.hilt.android.AndroidEntryPoint
import app.ui.compose2.ComposeClickHandler
import app.ui.compose2.PercentSelectionViewModel
import app.ui.compose2.PercentSelectionViewState
import app.ui.compose2.SendOutput
import app.ui.compose2.renderScreen

@AndroidEntryPoint
internal class PercentSelectionFragment : Hilt_PercentSelectionFragment<
    PercentSelectionInput,
    ComposeClickHandler>(PERCENT_SELECTION_KEY), ViewEffectHandler {

    override val viewModel: PercentSelectionViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // Any effect other than SendOutput is ignored.
        when (viewEffect) {
            is SendOutput -> sendOutput(viewEffect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.viewState.collectAsState()
        // The cast expects the flow to hold a PercentSelectionViewState. Any other state type
        // throws ClassCastException here.
        renderScreen(state as PercentSelectionViewState, viewModel::handleAction)
    }

    override fun onSystemBackClick() {
        sendOutput(PercentSelectionOutput.BackClicked)
    }

    companion object {
        internal const val PERCENT_SELECTION_KEY = "percent_selection_key"
    }
}
