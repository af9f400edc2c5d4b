package com.alleria.wallet.valsavex.impl.coordinator

import android.os.Bundle
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import androidx.activity.viewModels
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.base.newInstance
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryInput
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.transfer.agreement.ValsaVexTransferAgreementFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import confetti.ConfettiSuccessNavigator
import coordinator.Back
import coordinator.BackToLanding
import coordinator.Close
import coordinator.EbtCashCoordinatorContent
import coordinator.EbtCashCoordinatorEffect
import app.valsavex.navigation.ValsaVexCoordinatorViewModel
import coordinator.EbtCashCoordinatorViewState
import coordinator.ResetConfirmationSlidingContent
import coordinator.ResumeLanding
import coordinator.ShowCardEntryScreen
import coordinator.ShowConfettiSuccess
import coordinator.ShowEducation
import coordinator.ShowEducationScreen
import app.valsavex.navigation.ShowErrorDialog
import coordinator.ShowMonetaryInput
import coordinator.ShowPinEntry
import app.valsavex.navigation.ShowToast
import coordinator.ShowTransferAgreement
import coordinator.ShowTransferAmountEntry
import coordinator.ShowTransferConfirmation
import dagger.hilt.android.AndroidEntryPoint
import formatting.formatDate
import fragments.lastNonDialogFragment
import generic.GenericNavigator
import java.time.Instant
import javax.inject.Inject
import monetaryinput.MonetaryInputPadNavigator
import money.formatAmount
import toast.ToastHelper
import util.dialogResultKey

/**
 * Navigation is driven by the view model: it emits effects handled here, and every pushed screen
 * reports back through a result key registered in onCreate.
 */
@AndroidEntryPoint
class ValsaVexCoordinatorActivity :
    BaseNavigationActivity() {

    override val viewModel: ValsaVexCoordinatorViewModel by viewModels()

    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var monetaryInputPadNavigator: MonetaryInputPadNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    @Inject
    lateinit var toast: ToastHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each screen shown by handleEffect needs its key registered here for its outputs to reach
        // viewModel.onResult. The string literals must match the keys those fragments send under.
        setResultListener("ebt_cash_education_key") { viewModel.onResult(it) }
        setResultListener(ValsaVexCardEntryFragment.EBT_CASH_CARD_ENTRY_KEY) { viewModel.onResult(it) }
        setResultListener(genericNavigator.resultKey) { viewModel.onResult(it) }
        setResultListener("ebt_cash_landing_key") { viewModel.onResult(it) }
        setResultListener(monetaryInputPadNavigator.resultKey) { viewModel.onResult(it) }
        setResultListener("ebt_cash_transfer_agreement_key") { viewModel.onResult(it) }
        setResultListener("ebt_cash_transfer_confirmation_key") { viewModel.onResult(it) }
        setResultListener("ebt_cash_pin_entry_bottom_sheet_key") { viewModel.onResult(it) }
        setResultListener(confettiSuccessNavigator.resultKey) { viewModel.onResult(it) }
    }

    override fun renderViewState(state: ViewState) {
        val viewState = state as EbtCashCoordinatorViewState
        setComposeContent { EbtCashCoordinatorContent(viewState) }
        renderComposable(viewState.content)
        renderDialogs(viewState.dialogs)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (val effect = viewEffect) {
            is ShowEducationScreen -> pushFragment { ValsaVexEducationFragment() }
            is ShowTransferAgreement -> pushFragment { ValsaVexTransferAgreementFragment::class.newInstance(effect.input) }
            is ShowPinEntry -> pushFragment { ValsaVexPinEntryBottomSheetFragment::class.newInstance(effect.input) }
            is ShowTransferConfirmation -> pushFragment { ValsaVexTransferConfirmationFragment::class.newInstance(effect.input) }
            is ShowCardEntryScreen -> pushFragment { ValsaVexCardEntryFragment::class.newInstance(ValsaVexCardEntryInput(showBack = true)) }
            is ShowEducation -> pushFragment { ValsaVexEducationFragment::class.newInstance(effect.input) }
            is Back -> popBackStackOrFinish()
            is Close -> finish()
            is BackToLanding -> supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0)
            is ResumeLanding -> resumeLandingFragment()
            is ResetConfirmationSlidingContent -> resetConfirmationFragment()
            is ShowTransferAmountEntry -> {
                // When flagged, amount entry opens only from the dialog's positive button. No
                // action is passed for the negative button, so choosing it does not navigate.
                if (effect.showLastBalanceCheckDialog) {
                    SimpleDialog.showDialog(
                        title = getString(2131886809),
                        message = getString(2131886808),
                        positiveButtonText = getString(2131886710),
                        negativeButtonText = getString(2131888044),
                        neutralButtonText = getString(2131887372),
                        onPositiveButtonAction = {
                            navigateTo { effect.input }
                        },
                        onNegativeButtonAction = null,
                        fragmentResultKey = dialogResultKey(this),
                        fragmentManager = supportFragmentManager,
                    )
                } else {
                    navigateTo { effect.input }
                }
            }
            is ShowErrorDialog -> {
                SimpleDialog.showDialogWithContent(
                    dialogInput = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    fragmentResultKey = dialogResultKey(this),
                    onPositiveButtonAction = when {
                        // The first flag that is set wins: popToMonetaryInput over popToLanding,
                        // and popToLanding over resetConfirmationSlidingContent. With no flag set,
                        // no positive action is passed.
                        effect.popToMonetaryInputOnDismiss -> ({ viewModel.onPopToMonetaryInput() })
                        effect.popToLandingOnDismiss -> ({ viewModel.onPopToLanding() })
                        effect.resetConfirmationSlidingContentOnDismiss -> ({ viewModel.onResetConfirmationSlidingContent() })
                        else -> null
                    },
                )
            }
            is ShowMonetaryInput -> renderMonetaryInput(effect)
            is ShowConfettiSuccess -> pushFragment { confettiSuccessNavigator.createFragment(effect.input) }
            is ShowToast -> {
                toast.showToast(
                    context = this,
                    textRes = effect.textRes,
                    isError = effect.useErrorIcon
                )
            }
        }
    }

    private fun renderMonetaryInput(effect: ShowMonetaryInput) {
        // lastBalanceCheckTime is read as epoch milliseconds. When it is null, an empty string is
        // used as the first format argument of the checkbox text.
        val expiry = effect.lastBalanceCheckTime?.toLong()?.let { Instant.ofEpochMilli(it) }
            ?.let { formatDate(it, this) }
            .orEmpty()
        // When the balance is null, a string resource is used instead, so the checkbox text always
        // gets both format arguments.
        val balance =
            effect.balance?.let { formatAmount(it, true) }
                ?: getString(2131886769)

        // The raw effect.balance is passed here, while the checkbox text uses the formatted copy
        // built above.
        val input = MonetaryInputPadInput.Default(
            false,
            true,
            StringOrResValue.ResValue(2131887900),
            null,
            effect.balance,
            FundSourceValues(StringOrResValue.ResValue(2131886256)),
            checkboxText = StringOrResValue.ResValue(
                formatArgs = arrayOf(
                    expiry,
                    balance
                ),
                value = 2131886765
            )
        )

        // When flagged, the amount pad is pushed only from the dialog's positive button. The input
        // is built before the dialog is shown, so it is captured as it stands now.
        if (effect.showConfirmationDialog) {
            SimpleDialog.showDialog(
                title = getString(2131886811),
                message = getString(2131886810),
                positiveButtonText = getString(2131886710),
                negativeButtonText = getString(2131888044),
                neutralButtonText = getString(2131887372),
                onPositiveButtonAction = {
                    pushFragment { monetaryInputPadNavigator.createFragment(input) }
                },
                onNegativeButtonAction = null,
                fragmentResultKey = dialogResultKey(this),
                fragmentManager = supportFragmentManager,
            )
        } else {
            pushFragment { monetaryInputPadNavigator.createFragment(input) }
        }
    }

    /**
     * The safe cast makes this a no-op unless the top non-dialog fragment is the landing screen.
     */
    private fun resumeLandingFragment() {
        (supportFragmentManager.lastNonDialogFragment as? ValsaVexLandingFragment)?.refresh()
    }

    /**
     * This resets only when the confirmation screen is the top non-dialog fragment. Otherwise
     * nothing happens.
     */
    private fun resetConfirmationFragment() {
        (supportFragmentManager.lastNonDialogFragment as? ValsaVexTransferConfirmationFragment)?.resetSlidingContent()
    }
}
