/*
 * Hosts the direct deposit email entry screen, drawing it in Compose from the view model's state
 * and sending each UI action to handleAction. Effects passed to handleEffect become a screen
 * output or a dialog. The already-sent dialog hides the keyboard first, and its positive button
 * sends ConfirmAlreadySent back to the view model. System back ends the screen with BackClicked.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.ui2.DirectDepositEmailEntryContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.directdeposit.impl.R

internal class DirectDepositEmailEntryFragment :
    Hilt_DirectDepositEmailEntryFragment<
        DirectDepositEmailEntryInput,
        DirectDepositEmailEntryOutput>(DIRECT_DEPOSIT_EMAIL_ENTRY_KEY),
    ViewEffectHandler {

    override val viewModel: DirectDepositEmailEntryViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // OutputEffect passes its action straight out as the screen output, while the two dialog
        // effects show dialogs on childFragmentManager.
        when (val effect = viewEffect) {
            is OutputEffect -> sendOutput(effect.action)
            is DialogEffect -> showAlreadySentDialog(effect)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showAlreadySentDialog(viewEffect: DialogEffect) {
        requireActivity().apply {
            // The keyboard is hidden only when the input method is accepting text and the activity
            // has a focused view with a window token.
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                currentFocus?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
            }
        }

        // The already-sent message and subtext are resolved against the current context, and the
        // class's simple name tags the dialog.
        SimpleDialog.show(
            title = getString(R.string.dd_already_sent_title),
            message = viewEffect.message.resolve(requireContext()),
            message2 = viewEffect.subtext.resolve(requireContext()),
            positiveButtonText = getString(R.string.dd_already_sent_sent_file),
            negativeButtonText = getString(2131886394),
            onPositiveButtonClick = { viewModel.handleAction(ConfirmAlreadySent) },
            tag = DialogEffect::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(viewEffect: ShowErrorDialog) {
        // Closing this dialog with its button ends the screen with a CloseClicked output.
        SimpleDialog.show(
            dialogContent = viewEffect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "DirectDepositEmailEntryFragment",
            positiveAction = { sendOutput(DirectDepositEmailEntryOutput.CloseClicked) },
        )
    }

    @Composable
    override fun ScreenContent() {
        // Each new viewState emission recomposes the content.
        val viewState by viewModel.viewState.collectAsState()
        DirectDepositEmailEntryContent(
            viewState = viewState as DirectDepositEmailEntryViewState,
            actionHandler = viewModel::handleAction,
        )
    }

    override fun onSystemBackClick() = sendOutput(DirectDepositEmailEntryOutput.BackClicked)

    companion object {
        // Key passed to the base class constructor.
        const val DIRECT_DEPOSIT_EMAIL_ENTRY_KEY = "direct_deposit_email_entry_key"
    }
}
