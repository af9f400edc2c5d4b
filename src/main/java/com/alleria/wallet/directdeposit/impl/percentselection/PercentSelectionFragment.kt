package com.alleria.wallet.directdeposit.impl.percentselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.OutputEffect
import app.ui.compose2.ComposeActionHandler
import app.ui.compose2.ComposeClickHandler
import app.ui.compose2.PercentSelectionScreens
import app.ui.compose2.PercentSelectionViewModel
import app.ui.compose2.SendOutput

@AndroidEntryPoint
internal class PercentSelectionFragment : Hilt_PercentSelectionFragment<
    PercentSelectionInput,
    ComposeClickHandler>(PERCENT_SELECTION_KEY), OutputEffect {

    override val viewModel: PercentSelectionViewModel by viewModels()

    /**
     * Only SendOutput is acted on; any other effect is ignored.
     */
    override fun handleEffect(effect: ComposeActionHandler) {
        when (effect) {
            is SendOutput -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()
        PercentSelectionScreens(state, viewModel::handleAction)
    }

    /**
     * System back is reported as an output rather than handled here, so the receiver of the output
     * decides where to go.
     */
    override fun onSystemBackClick() {
        sendOutput(PercentSelectionOutput.BackClicked)
    }

    companion object {
        /**
         * The key passed to the base class constructor.
         */
        internal const val PERCENT_SELECTION_KEY = "percent_selection_key"
    }
}
