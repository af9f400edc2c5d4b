/*
 * Hosts the create-statement screen. It collects the view model's state into Compose content,
 * passes UI actions to handleAction, and returns outputs under CREATE_STATEMENT_KEY, the key the
 * coordinator activity listens on.
 */
package com.alleria.account.statements.impl.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.ui2.TraceUtils.StatementsCreateContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateStatementFragment : Hilt_CreateStatementFragment<CreateStatementInput, CreateStatementOutput>(CREATE_STATEMENT_KEY),
    ViewEffectHandler {

    override val viewModel: CreateStatementViewModel by viewModels()

    /**
     * Only SendOutputEffect is handled; any other effect does nothing.
     */
    override fun handleEffect(effect: ViewEffect) {
        when (effect) {
            is SendOutputEffect -> sendOutput(effect.output)
        }
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()

        // The cast assumes the view model only emits CreateStatementViewState.
        StatementsCreateContent(
            state = viewState as CreateStatementViewState,
            onAction = viewModel::handleAction
        )
    }

    /**
     * System back is reported to the coordinator as an output rather than handled locally.
     */
    override fun onSystemBackClick() {
        sendOutput(CreateStatementOutput.PopBackStack)
    }

    companion object {
        const val CREATE_STATEMENT_KEY = "create_statement_key"
    }
}
