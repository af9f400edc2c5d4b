/*
 * Hosts the PIN entry sheet as a Hilt fragment registered under the key constant. Its Compose
 * content collects the view model's state and forwards every action to the view model. Effects
 * come back through handleEffect. There, ShowErrorDialog opens a dialog, and SendOutput delivers
 * the output and dismisses the sheet. System back is disabled for the whole time the sheet is
 * shown.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import androidx.compose.runtime.collectAsState
import util.ifTrue
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import app.coordinator.ViewEffect

@AndroidEntryPoint
class ValsaVexPinEntryBottomSheetFragment :
    Hilt_ValsaVexPinEntryBottomSheetFragment<ValsaVexPinEntryBottomSheetInput, ValsaVexPinEntryBottomSheetOutput>(
        EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY
    ), ViewEffectHandler {

    override val viewModel: ValsaVexPinEntryViewModel by viewModels()

    override val handlesSystemBackClick: Boolean = false

    @Composable
    override fun ScreenContent() {
        // The cast throws if the view model ever emits a state of another type.
        val viewState = viewModel.viewState.collectAsState().value as ValsaVexPinEntryViewState
        PinEntryContent(
            viewState = viewState,
            actionHandler = { action ->
                viewModel.handleAction(action)
            }
        )
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The when has no else branch, so any other effect is ignored.
        when (val effect = viewEffect) {
            is ShowErrorDialog -> SimpleDialog.show(
                dialogContent = effect.dialogContent,
                tag = ValsaVexPinEntryBottomSheetFragment::class.java.simpleName,
                fragmentManager = childFragmentManager,
                // Closing the dialog only closes the sheet when the effect asks for it.
                positiveAction = effect.closeOnDismiss.ifTrue({
                    // Same send-then-dismiss order as SendOutput, with the output built from the
                    // effect's reason.
                    sendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(effect.reason))
                    dismiss()
                })
            )

            is SendOutput -> {
                sendOutput(effect.output)
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only TransferInput passes a transferId; BalanceCheckInput passes null, so no event is
        // tracked for balance checks.
        input.transferId?.let { eventTracker.trackEvent(it) }
    }

    override fun onSystemBackClick() {
        // System back presses are ignored while the PIN sheet is shown.
    }

    companion object {
        const val EBT_CASH_PIN_ENTRY_BOTTOM_SHEET_KEY = "ebt_cash_pin_entry_bottom_sheet_key"
    }
}
