/*
 * Hosts the SSN entry screen and bridges it to its view model. SsnScreen is drawn from
 * viewModel.viewState, and user actions go back through viewModel.handleAction. Effects reaching
 * handleEffect take one of two routes: a DialogEffect's output goes straight to sendOutput, and a
 * ConfirmationEffect opens a dialog on the activity's fragment manager.
 */
package com.alleria.onboarding.weltafen.impl.ssn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.coordinator.ViewEffect
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import kotlinx.coroutines.launch
import app.navigation.fragments.ViewEffectHandler
import app.ui2.SsnScreen

internal class SsnEntryFragment :
    Hilt_SsnEntryFragment<SsnEntryInput, SsnEntryOutput>(
        SSN_ENTRY_KEY,
    ),
    ViewEffectHandler {

    /**
     * Scoped to this fragment through viewModels(), so ScreenContent and handleEffect share the
     * same instance.
     */
    override val viewModel: SsnEntryViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast throws if any effect other than an SsnEntryEvent arrives here.
        when (val event = viewEffect as SsnEntryEvent) {
            is DialogEffect -> sendOutput(event.output)
            is ConfirmationEffect -> {
                // Closing the dialog with its button clears the entry. It is launched on viewModelScope,
                // so it is not tied to the fragment's view lifecycle.
                SimpleDialog.show(
                    dialogContent = event.dialogContent,
                    fragmentManager = requireActivity().supportFragmentManager,
                    tag = "SsnEntryFragment",
                    positiveAction = {
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            // The coroutine runs on the view model's own dispatcher, not the
                            // scope's default one.
                            viewModel.onErrorDialogDismissed()
                        }
                    }
                )
            }
        }
    }

    companion object {
        /**
         * Key passed to the base class constructor above.
         */
        const val SSN_ENTRY_KEY = "ssn_entry_key"
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes on each new state, and the cast throws if that state is not an
        // SsnEntryViewState.
        val viewState = viewModel.viewState.collectAsState().value as SsnEntryViewState

        SsnScreen(
            viewState = viewState,
            handleAction = viewModel::handleAction
        )
    }

    /**
     * System back is turned into the BackClicked output.
     */
    override fun onSystemBackClick() {
        sendOutput(SsnEntryOutput.BackClicked)
    }
}
