package com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coordinator.CoordinatorViewState
import app.coordinator.StateHolder
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.navigation.api.base.BaseViewModel
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Drives the wallet requirements flow: the screen that says what the wallet needs, then passcode
 * creation (and its confirmation). The flow succeeds once a passcode has been set.
 */
internal class WalletRequirementsCoordinatorViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    override fun createStateHolder(): StateHolder = WalletRequirementsCoordinatorStateHolder

    override fun createViewState(stateHolder: StateHolder): ViewState = CoordinatorViewState(true, false)

    /** Opens the first screen; the activity calls this once, on its first creation. */
    fun start() {
        viewModelScope.launch { emitEvent(ShowInitialScreen) }
    }

    fun onInitialOutput(output: WalletRequirementsInitialOutput?) {
        viewModelScope.launch {
            if (output == WalletRequirementsInitialOutput.ContinueFromInitialScreen) {
                emitEvent(ShowPasscodeEntry(PasscodeEntryInput(PasscodeEntryFlow.Add(), showBack = true, showClose = false)))
            }
        }
    }

    fun onPasscodeOutput(output: PasscodeEntryOutput?) {
        viewModelScope.launch {
            when (output) {
                is PasscodeEntryOutput.BackClicked -> emitEvent(NavigateBack)
                is PasscodeEntryOutput.CloseClicked -> emitEvent(Finish(success = false))
                is PasscodeEntryOutput.Continue -> {
                    val enteredPasscode = output.enteredPasscode
                    when {
                        // A new passcode is entered twice: the second screen confirms the first.
                        output.needsConfirm && enteredPasscode != null -> emitEvent(
                            ShowPasscodeEntry(
                                PasscodeEntryInput(
                                    PasscodeEntryFlow.Confirm(enteredPasscode, forReset = false, forLogin = false),
                                    showBack = true,
                                    showClose = false,
                                ),
                            ),
                        )
                        output.fromError -> emitEvent(Finish(success = false))
                        else -> emitEvent(Finish(success = true))
                    }
                }
                is PasscodeEntryOutput.ForgotPasscodeClickedOverride, null -> Unit
            }
        }
    }
}

/** The flow keeps no state of its own between screens. */
@Parcelize
internal data object WalletRequirementsCoordinatorStateHolder : StateHolder

/** What the wallet requirements coordinator is asked to show or do. */
internal sealed interface WalletRequirementsEffect : ViewEffect

/** Show the screen that explains what the wallet needs. */
internal data object ShowInitialScreen : WalletRequirementsEffect

/** Show passcode entry for [input] (create, then confirm). */
internal data class ShowPasscodeEntry(val input: PasscodeEntryInput) : WalletRequirementsEffect

/** Go back one screen, or leave the flow from its first screen. */
internal data object NavigateBack : WalletRequirementsEffect

/** End the flow; [success] says whether the requirements are now met. */
internal data class Finish(val success: Boolean) : WalletRequirementsEffect
