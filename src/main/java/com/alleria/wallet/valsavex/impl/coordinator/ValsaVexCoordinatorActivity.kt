/*
 * Runs the card-linking and cash-transfer flow: onCreate registers a fragment-result listener per
 * screen key and hands each result to the coordinator view model, which answers with effects that
 * handleEffect turns into navigation. Screens are pushed as fragments carrying their input in
 * their arguments, the PIN screen opens as a bottom sheet, and the PIN and amount steps can wait
 * behind a confirmation dialog. View state only toggles an overlay. Pops go by back-stack name,
 * while refresh and reset calls reach the topmost non-dialog fragment directly.
 */
package com.alleria.wallet.valsavex.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.comparison.ToastPresenter as ToastHelper
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.valsavex.navigation.CloseCoordinator
import app.valsavex.navigation.CoordinatorViewState
import app.valsavex.navigation.NavigateToConfettiSuccess
import app.valsavex.navigation.NavigateToMonetaryInputPad
import app.valsavex.navigation.NavigateToValsaVexCardConnectionSuccess
import app.valsavex.navigation.NavigateToValsaVexCardEntry
import app.valsavex.navigation.NavigateToValsaVexLanding
import app.valsavex.navigation.NavigateToValsaVexPinEntryBottomSheet
import app.valsavex.navigation.NavigateToValsaVexTransferConfirmation
import app.valsavex.navigation.PopUpToLanding
import app.valsavex.navigation.PopUpToMonetaryInput
import app.valsavex.navigation.ResetConfirmationSlidingContent
import app.valsavex.navigation.ResumeLanding
import app.valsavex.navigation.ShowEducationScreen
import app.valsavex.navigation.ShowErrorDialog
import app.valsavex.navigation.ShowToast
import app.valsavex.navigation.ValsaVexCoordinatorViewModel
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorOutput
import com.alleria.wallet.valsavex.impl.cardentry.ValsaVexCardEntryFragment
import com.alleria.wallet.valsavex.impl.education.ValsaVexEducationFragment
import com.alleria.wallet.valsavex.impl.landing.ValsaVexLandingFragment
import com.alleria.wallet.valsavex.impl.pinentry.ValsaVexPinEntryBottomSheetFragment
import com.alleria.wallet.valsavex.impl.transfer.confirmation.ValsaVexTransferConfirmationFragment
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import generic.GenericNavigator
import javax.inject.Inject
import monetaryinput.MonetaryInputPadNavigator

@AndroidEntryPoint
class ValsaVexCoordinatorActivity :
    EntryPointNavigationActivity(45) {

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes
     * and all screens' results feed the same instance.
     */
    override val viewModel: ValsaVexCoordinatorViewModel by viewModels()

    /**
     * Hilt fills these injected fields during super.onCreate, so they must not be read before that
     * call.
     */
    @Inject
    lateinit var genericNavigator: GenericNavigator

    @Inject
    lateinit var monetaryInputPadNavigator: MonetaryInputPadNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    @Inject
    lateinit var toast: ToastHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: the generic and confetti listeners below read their keys from injected
        // navigators.
        super.onCreate(savedInstanceState)

        // Each key must equal the key the screen sends its outputs under, or that screen's outputs
        // never reach the view model. Only the card-entry key comes from the fragment's own
        // constant; the others are literal strings.
        listenForFragmentResult("ebt_cash_education_key") { viewModel.onResult(it) }
        listenForFragmentResult(ValsaVexCardEntryFragment.EBT_CASH_CARD_ENTRY_KEY) { viewModel.onResult(it) }
        listenForFragmentResult(genericNavigator.genericSimpleKey) { viewModel.onResult(it) }
        listenForFragmentResult("ebt_cash_landing_key") { viewModel.onResult(it) }
        listenForFragmentResult(MonetaryInputPadFragment.MONETARY_INPUT_KEY) { viewModel.onResult(it) }
        listenForFragmentResult("ebt_cash_transfer_agreement_key") { viewModel.onResult(it) }
        listenForFragmentResult("ebt_cash_transfer_confirmation_key") { viewModel.onResult(it) }
        listenForFragmentResult("ebt_cash_pin_entry_bottom_sheet_key") { viewModel.onResult(it) }
        listenForFragmentResult(confettiSuccessNavigator.resultKey) { viewModel.onResult(it) }
    }

    override fun renderViewState(state: ViewState) {
        // The view model must emit CoordinatorViewState here; any other ViewState fails this cast.
        val viewState = state as CoordinatorViewState
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The education screen is pushed cancellable and with default config; the card entry,
        // landing and confirmation screens take their transition config from the effect.
        when (val effect = viewEffect) {
            is ShowEducationScreen -> pushFragment { cancellable = true; ValsaVexEducationFragment().withInput(NoInput) }
            is NavigateToValsaVexCardEntry -> pushFragment {
                config = effect.animationType
                ValsaVexCardEntryFragment().withInput(effect.input)
            }
            is NavigateToValsaVexLanding -> pushFragment {
                config = effect.animationType
                ValsaVexLandingFragment().withInput(effect.input)
            }
            is NavigateToValsaVexTransferConfirmation -> pushFragment {
                config = effect.animationType
                ValsaVexTransferConfirmationFragment().withInput(effect.input)
            }
            is NavigateToValsaVexCardConnectionSuccess -> pushFragment { GenericSimpleFragment().withInput(effect.input) }
            is NavigateToConfettiSuccess -> pushFragment { confettiSuccessNavigator.createFragment(effect.input) }
            is NavigateToValsaVexPinEntryBottomSheet -> {
                // Held as a lambda so one piece of code serves both paths: the dialog gets it as
                // its positive callback, the else branch calls it at once.
                val showPinEntry = {
                    showBottomSheet {
                        input = effect.input
                        ValsaVexPinEntryBottomSheetFragment()
                    }
                }
                // When flagged, the PIN sheet opens only from the dialog's positive button. No
                // action is passed for the negative button, so choosing it does not navigate.
                if (effect.showLastBalanceCheckDialog) {
                    SimpleDialog.show(
                        title = getString(2131886809),
                        message = getString(2131886808),
                        positiveButtonText = getString(2131886710),
                        fragmentManager = supportFragmentManager,
                        tag = ValsaVexCoordinatorActivity::class.java.simpleName,
                        negativeButtonText = getString(2131888044),
                        onPositiveButtonClick = showPinEntry,
                    )
                } else {
                    showPinEntry()
                }
            }
            is ShowErrorDialog -> {
                // The flags are checked in order and the first true one wins, e.g. with
                // popToMonetaryInputOnDismiss and popToLandingOnDismiss both true only
                // onPopToMonetaryInput runs. With none set the action is null and the button
                // triggers no navigation.
                SimpleDialog.show(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = ValsaVexCoordinatorActivity::class.java.simpleName,
                    positiveAction = when {
                        effect.popToMonetaryInputOnDismiss -> ({ viewModel.onPopToMonetaryInput() })
                        effect.popToLandingOnDismiss -> ({ viewModel.onPopToLanding() })
                        effect.resetConfirmationSlidingContentOnDismiss -> ({ viewModel.onResetConfirmationSlidingContent() })
                        else -> null
                    },
                )
            }
            is NavigateToMonetaryInputPad -> renderMonetaryInput(effect)
            is ShowToast -> toast.showToast(this, effect.textRes, showIcon = effect.useErrorIcon)
            is PopUpToLanding -> supportFragmentManager.popBackStack("ValsaVexLandingFragment", 0)
            is PopUpToMonetaryInput -> supportFragmentManager.popBackStack("MonetaryInputPadFragment", 0)
            is ResumeLanding -> resumeLandingFragment()
            is ResetConfirmationSlidingContent -> resetConfirmationFragment()
            is CloseCoordinator -> finishWithOutput(ValsaVexCoordinatorOutput.Finish)
        }
    }

    /**
     * Builds the amount-pad input with back hidden, decimals allowed and the limit taken from the
     * effect, then pushes the pad directly or behind a confirmation dialog.
     */
    private fun renderMonetaryInput(effect: NavigateToMonetaryInputPad) {
        // The card's cash balance is the most that can be moved.
        val input = MonetaryInputPadInput.Default(
            showBack = false,
            showDecimal = true,
            titleStringOrRes = StringOrResValue.ResValue(value = 2131887900),
            limit = effect.limit,
            fundSourceValues = FundSourceValues(StringOrResValue.ResValue(value = 2131886256)),
        )

        // As with the PIN sheet, only the positive button pushes the pad; the negative button has
        // no action, so the user stays on the current screen.
        if (effect.showLastTransferDialog) {
            SimpleDialog.show(
                title = getString(2131886811),
                message = getString(2131886810),
                positiveButtonText = getString(2131886710),
                fragmentManager = supportFragmentManager,
                tag = ValsaVexCoordinatorActivity::class.java.simpleName,
                negativeButtonText = getString(2131888044),
                onPositiveButtonClick = { pushFragment { MonetaryInputPadFragment().withInput(input) } },
            )
        } else {
            pushFragment { MonetaryInputPadFragment().withInput(input) }
        }
    }

    /** The fragments read their input from their arguments under "input_key". */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        // This replaces the whole arguments bundle, so any arguments set earlier on the fragment
        // are dropped.
        arguments = bundleOf("input_key" to input)
    }

    /**
     * The safe cast makes this a no-op unless the top non-dialog fragment is the landing screen
     * (a pop to the landing is carried out first).
     */
    private fun resumeLandingFragment() {
        // popBackStack only queues the pop; flushing it here makes the landing screen the top
        // fragment before the lookup, otherwise the lookup would still find the screen that was
        // being popped and the refresh would be skipped.
        supportFragmentManager.executePendingTransactions()
        (supportFragmentManager.lastNonDialogFragment as? ValsaVexLandingFragment)?.refresh()
    }

    /**
     * No-op unless the confirmation screen is topmost. Unlike resumeLandingFragment it does not
     * flush pending transactions, so it acts on the stack as it currently stands.
     */
    private fun resetConfirmationFragment() {
        (supportFragmentManager.lastNonDialogFragment as? ValsaVexTransferConfirmationFragment)?.resetSlidingContent()
    }

    /**
     * fragments lists the manager's added fragments in order; skipping every DialogFragment keeps
     * an open dialog from hiding the screen beneath it. With no fragments, or only dialogs, this
     * is null and both callers do nothing.
     */
    private val FragmentManager.lastNonDialogFragment: Fragment?
        get() = fragments.lastOrNull { it !is DialogFragment }
}
