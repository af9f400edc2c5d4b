package com.alleria.wallet.directdeposit.impl.emailentry

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.navigation.fragments.ViewEffectHandler
import app.ui2.EmailEntryContent
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog

internal class DirectDepositEmailEntryFragment :
    Hilt_DirectDepositEmailEntryFragment<
        DirectDepositEmailEntryInput,
        DirectDepositEmailEntryOutput>(DIRECT_DEPOSIT_EMAIL_ENTRY_KEY),
    ViewEffectHandler {

    override val viewModel: DirectDepositEmailEntryViewModel by viewModels()

    /**
     * Every effect turns into either one output or one dialog. Dialogs go through
     * childFragmentManager, so they belong to this fragment rather than to the activity.
     */
    override fun handleEffect(effect: ConfirmationCompanion) {
        when (effect) {
            is OutputEffect -> sendOutput(effect.action)
            is DialogEffect -> showAlreadySentDialog(effect)
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    private fun showAlreadySentDialog(viewEffect: DialogEffect) {
        // The soft keyboard is hidden before the dialog opens. If nothing has focus, or the IME is
        // not taking text, this step does nothing.
        requireActivity().apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) {
                currentFocus?.windowToken?.let { imm.hideSoftInputFromWindow(it, 0) }
            }
        }

        // The primary button sends ConfirmAlreadySent back to the view model. The secondary button
        // has no action here, so it only closes the dialog.
        SimpleDialog.show(
            title = getString(R.string.dd_already_sent_title),
            contentMessage = viewEffect.message.resolve(requireContext()),
            contentSubMessage = viewEffect.subtext.resolve(requireContext()),
            primaryButtonText = getString(R.string.dd_already_sent_sent_file),
            secondaryButtonText = getString(2131886394),
            primaryButtonAction = { viewModel.dispatchAction(ConfirmAlreadySent) },
            dialogTag = DialogEffect::class.java.simpleName,
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(viewEffect: ShowErrorDialog) {
        // However this dialog is dismissed, the screen always ends with a CloseClicked output.
        SimpleDialog.showWithContent(
            dialogContent = viewEffect.dialogContent,
            fragmentManager = childFragmentManager,
            tag = "DirectDepositEmailEntryFragment",
            onDismiss = { sendOutput(DirectDepositEmailEntryOutput.CloseClicked) },
        )
    }

    @Composable
    override fun ScreenContent() {
        // A new view state from the view model recomposes this content. User actions go to
        // handleAction.
        val viewState by viewModel.viewState.collectAsState()
        EmailEntryContent(
            viewState = viewState,
            onAction = viewModel::handleAction,
        )
    }

    /**
     * System back skips the view model and is sent straight out as BackClicked.
     */
    override fun onSystemBackClick() = sendOutput(DirectDepositEmailEntryOutput.BackClicked)

    companion object {
        const val DIRECT_DEPOSIT_EMAIL_ENTRY_KEY = "direct_deposit_email_entry_key"
    }
}
