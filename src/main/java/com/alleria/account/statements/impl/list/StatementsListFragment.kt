/*
 * Hosts the statements list as a Hilt fragment that draws StatementsScreen with Compose. The
 * screen reads its state from StatementsListViewModel and sends user actions to the view model's
 * handleAction. A SendOutput view effect leaves the screen as a StatementsListOutput passed to
 * sendOutput, and so does the system back press.
 */
package com.alleria.account.statements.impl.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import screens.StatementsScreen

@AndroidEntryPoint
internal class StatementsListFragment :
    Hilt_StatementsListFragment<StatementsListInput, StatementsListOutput>(STATEMENTS_LIST_KEY),
    ViewEffectHandler {

    override val viewModel: StatementsListViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Collecting the StateFlow as Compose state makes the screen recompose on each new state.
        val state by viewModel.viewState.collectAsState()
        StatementsScreen(
            state = state,
            onAction = viewModel::handleAction,
        )
    }

    override fun handleEffect(effect: ViewEffect) {
        // Only SendOutput is acted on, and other effects are ignored.
        when (effect) {
            is SendOutput -> sendOutput(effect.output as StatementsListOutput)
        }
    }

    /**
     * The back press becomes BackClicked output for the receiver to act on.
     */
    override fun onSystemBackClick() {
        sendOutput(StatementsListOutput.BackClicked)
    }

    companion object {
        /**
         * Passed to the base fragment constructor as this screen's key.
         */
        const val STATEMENTS_LIST_KEY = "statements_list_key"
    }
}
