/*
 * Shows the account details screen and turns its effects into clipboard copies or a close result.
 * ScreenContent collects the view model's state and hands user actions back to handleAction.
 * Effects arrive in handleEffect, which routes each one to a copy helper or to sendOutput. Every
 * copy goes through copyToClipboard with a label resource. Passcode verification comes from the
 * delegate and is wired to the view model in onCreate.
 */
package com.alleria.wallet.managefunds.impl.accountnumbers

import accountnumbers.AccountNumbersEffect
import accountnumbers.CloseEffect
import accountnumbers.CopyAccountNumbersEffect
import accountnumbers.CopyBankAddressEffect
import accountnumbers.CopyBankNameEffect
import accountnumbers.CopyRoutingNumbersEffect
import accountnumbers.ViewModelStateHandler
import app.analytics2.EventTracker
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.util.copyTextToClipboard
import app.coordinator.ViewEffect
import com.alleria.wallet.managefunds.impl.R
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.BankPartner
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersInput
import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation.fragments.ViewEffectHandler
import app.passcode.flow.PasscodeVerificationDelegate
import app.passcode.flow.PasscodeVerificationDelegateImpl
import app.passcode.flow.PasscodeVerificationArguments
import screens.AccountDetailsScreen
import app.comparison.ToastPresenter
import androidx.compose.runtime.collectAsState

@AndroidEntryPoint
class AccountNumbersFragment :
    Hilt_AccountNumbersFragment<AccountNumbersInput, AccountNumbersOutput>(ACCOUNT_NUMBERS_KEY),
    PasscodeVerificationDelegate by PasscodeVerificationDelegateImpl(),
    ViewEffectHandler {

    @Inject
    override lateinit var passcodeVerificationArguments: PasscodeVerificationArguments

    @Inject
    lateinit var toast: ToastPresenter

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * while the fragment lives.
     */
    override val viewModel: ViewModelStateHandler by viewModels()

    override fun onSystemBackClick() {
        sendOutput(AccountNumbersOutput.CloseClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stores the launcher in the delegated passcodeBiometricsLauncher, built from the injected
        // arguments and the view model; this runs on every creation, including recreation after a
        // configuration change.
        passcodeBiometricsLauncher = registerForPasscodeVerification(passcodeVerificationArguments, viewModel)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast accepts only AccountNumbersEffect; any other ViewEffect throws
        // ClassCastException.
        when (val effect = viewEffect as AccountNumbersEffect) {
            is CloseEffect -> {
                sendOutput(AccountNumbersOutput.CloseClicked)
            }
            is CopyAccountNumbersEffect -> {
                copyAccountNumbers(effect.accountNumber)
            }
            is CopyBankAddressEffect -> {
                copyBankAddress(effect.bank)
            }
            is CopyBankNameEffect -> {
                copyBankName(effect.bank)
            }
            is CopyRoutingNumbersEffect -> {
                copyRoutingNumbers(effect.routingNumber)
            }
        }
    }

    /**
     * Only account-number copies record an analytics event, and it is tracked before the copy, so
     * it fires even when copying fails.
     */
    private fun copyAccountNumbers(accountNumber: String) {
        (eventTracker as EventTracker).trackEvent("wallet_account_number_copied")
        copyToClipboard(accountNumber, R.string.account_numbers_title)
    }

    private fun copyBankAddress(bank: BankPartner) {
        copyToClipboard(bank.address.fullAddress, R.string.account_numbers_bank_address_label)
    }

    private fun copyBankName(bank: BankPartner) {
        // A null bank name becomes an empty string rather than failing.
        copyToClipboard(bank.name.orEmpty(), R.string.general_copy_bank_name_to_clipboard_text)
    }

    private fun copyRoutingNumbers(routingNumber: String) {
        copyToClipboard(routingNumber, R.string.account_numbers_routing_number_hub_label)
    }

    // Copies the text and shows the confirmation toast, or the error dialog if copying fails.
    private fun copyToClipboard(text: String, labelStringRes: Int) {
        // The label is resolved from the string resource here, so callers pass only the resource
        // id; requireContext() inside the success lambda throws if the fragment is detached when
        // it runs.
        copyTextToClipboard(
            this,
            text,
            getString(labelStringRes),
            { toast.showMessage(requireContext(), it, null, false, 1) },
            ::showGeneralErrorDialog
        )
    }

    /**
     * Passed as a function reference for copy failures; it uses the child fragment manager, so the
     * dialog belongs to this fragment.
     */
    fun showGeneralErrorDialog() {
        // The general error dialog; the tag is this fixed class-name string, not the copied data.
        SimpleDialog.show(
            dialogContent = com.alleria.androidextensions.api.util.DialogContent.Error(),
            fragmentManager = childFragmentManager,
            tag = "AccountNumbersFragment"
        )
    }

    @Composable
    override fun ScreenContent() {
        val state by viewModel.state.collectAsState()

        // Every state emission recomposes the screen, and each user action goes straight to the
        // view model.
        AccountDetailsScreen(state, viewModel::handleAction)
    }

    companion object {
        const val ACCOUNT_NUMBERS_KEY = "account_numbers_key"
    }
}
