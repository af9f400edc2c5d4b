package com.alleria.onboarding.weltafen.impl.ssn

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.navigation.fragments.ViewEffectHandler
import state.collectAsState
import app.ui2.SsnScreen

/**
 * Builds the SSN screen in Compose and forwards its effects and back presses as SsnEntryOutput
 * values under SSN_ENTRY_KEY.
 */
@AndroidEntryPoint
internal class SsnEntryFragment :
    BaseFragment<SsnEntryInput, SsnEntryOutput>(
        key = SSN_ENTRY_KEY,
    ),
    ViewEffectHandler {

    override val viewModel: SsnEntryViewModel by viewModels()

    override fun handleEffect(event: SsnEntryEvent) {
        when (event) {
            is DialogEffect -> sendOutput(event.output)
            is ConfirmationEffect -> {
                // Dismissing the dialog runs OneTimeTasks again. It is launched on viewModelScope,
                // so it is not tied to the fragment's view lifecycle.
                SimpleDialog.showDialog(
                    dialogContent = event.dialogContent,
                    fragmentManager = requireActivity().supportFragmentManager,
                    tag = "SsnEntryFragment",
                    onDismiss = {
                        viewModel.viewModelScope.launch(viewModel.dispatcher) {
                            viewModel.processAction(Action.OneTimeTasks)
                        }
                    }
                )
            }
        }
    }

    companion object {
        const val SSN_ENTRY_KEY = "ssn_entry_key"
    }

    @Composable
    override fun ScreenContent() {
        val viewState = viewModel.viewState.collectAsState().value

        SsnScreen(
            viewState = viewState,
            handleAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // System back becomes a BackClicked output instead of popping the back stack directly.
        sendOutput(SsnEntryOutput.BackClicked)
    }
}
