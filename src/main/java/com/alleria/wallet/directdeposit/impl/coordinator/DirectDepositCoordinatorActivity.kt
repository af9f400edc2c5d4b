/*
 * Runs the direct deposit flow in one activity. Each navigation effect becomes a fragment push, a
 * back-stack pop or finishing, and each screen's fragment result becomes a view model action.
 * Screen inputs travel in fragment arguments under "input_key" and outputs come back in result
 * bundles under "output_key", so both sides must use those keys. The view model makes the flow's
 * decisions, and the activity only keeps the share screen's stored input current when an
 * allocation is picked. All result listeners are registered in onCreate.
 */
package com.alleria.wallet.directdeposit.impl.coordinator

import account.model.CardTier
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.directdeposit.coordinator.DirectDepositCoordinatorAction
import app.directdeposit.coordinator.DirectDepositCoordinatorNavigation
import app.directdeposit.coordinator.DirectDepositCoordinatorViewModel
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.monetaryinput.api.FundSourceValues
import com.alleria.monetaryinput.api.MonetaryInputPadInput
import com.alleria.monetaryinput.api.MonetaryInputPadOutput
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import app.navigation.EntryPointNavigationActivity
import com.alleria.signature.api.SignatureInput
import com.alleria.signature.api.SignatureOutput
import com.alleria.signature.impl.SignatureFragment
import com.alleria.wallet.directdeposit.impl.R
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyFragment
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyInput
import com.alleria.wallet.directdeposit.impl.achcopy.DirectDepositAchCopyOutput
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryFragment
import com.alleria.wallet.directdeposit.impl.emailentry.DirectDepositEmailEntryInput
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionFragment
import com.alleria.wallet.directdeposit.impl.employerselection.DirectDepositEmployerSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionFragment
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionInput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareFragment
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareInput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput
import com.alleria.wallet.directdeposit.api.coordinator.DirectDepositCoordinatorInput
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the direct deposit flow: the view model decides each step and emits a
 * [DirectDepositCoordinatorNavigation]; each screen's output comes back here under the screen's
 * result key and goes to the view model as a [DirectDepositCoordinatorAction].
 */
@AndroidEntryPoint
class DirectDepositCoordinatorActivity : EntryPointNavigationActivity(53) {

    /**
     * Obtained with viewModels(), so the view model is scoped to this activity and outlives
     * configuration changes such as rotation.
     */
    override val viewModel: DirectDepositCoordinatorViewModel by viewModels()

    override fun renderViewState(viewState: ViewState) {
        // The cast assumes the view model only emits CoordinatorViewState; any other state type
        // throws ClassCastException here.
        val coordinatorViewState = viewState as CoordinatorViewState
        setOverlayVisible(coordinatorViewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Read from the intent on every effect and may be null; only the employer selection branch
        // uses it, and it has fallbacks there.
        val input = intent.getParcelableExtra<DirectDepositCoordinatorInput>("input_key")
        // Any effect that is not a DirectDepositCoordinatorNavigation makes the as? cast null, so
        // the method returns without acting.
        when (val effect = viewEffect as? DirectDepositCoordinatorNavigation ?: return) {
            is DirectDepositCoordinatorNavigation.Back -> popBackStackOrFinish()
            // The share screen stays in the back stack, so popping to it keeps its state.
            is DirectDepositCoordinatorNavigation.BackToShare ->
                supportFragmentManager.popBackStack("DirectDepositShareFragment", 0)

            is DirectDepositCoordinatorNavigation.AchCopy -> pushFragment {
                // fromSettings becomes showBack and skipPayrollLookup becomes isLocationlessFlow;
                // the ACH details and bank partner pass through unchanged from the effect.
                DirectDepositAchCopyFragment().withInput(
                    DirectDepositAchCopyInput(
                        cardAccountAch = effect.ach,
                        bankPartner = effect.bankPartner,
                        showBack = effect.fromSettings,
                        isLocationlessFlow = effect.skipPayrollLookup,
                    ),
                )
            }

            is DirectDepositCoordinatorNavigation.Signature -> pushFragment {
                // The signature screen gets a default input; its output comes back under
                // SIGNATURE_KEY, registered in onCreate.
                SignatureFragment().withInput(SignatureInput())
            }

            is DirectDepositCoordinatorNavigation.Share -> pushFragment {
                // The screen starts at 100 percent with no amount and the no-location flag off;
                // updateShareInput later replaces the percent and amount when an allocation is
                // chosen.
                DirectDepositShareFragment().withInput(
                    DirectDepositShareInput(
                        buttonResId = effect.titleRes,
                        isMinor = effect.isMinor,
                        isNoLocationFlow = false,
                        percentSelected = 100,
                        amountEntered = null,
                        hasPayrollIntegration = effect.isPayrollConnected,
                        hasAchInfo = effect.hasAchInfo,
                    ),
                )
            }

            is DirectDepositCoordinatorNavigation.PercentSelection -> pushFragment {
                // Opens at the percent carried by the effect, and the choice comes back under
                // percent_selection_key.
                PercentSelectionFragment().withInput(PercentSelectionInput(effect.initialPercent))
            }

            is DirectDepositCoordinatorNavigation.SpecificAmountEntry -> pushFragment {
                // The pad shows a back button and decimal entry; its output returns under
                // MONETARY_INPUT_KEY, where a missing output finishes the activity.
                MonetaryInputPadFragment().withInput(
                    MonetaryInputPadInput.Default(
                        showBack = true,
                        showDecimal = true,
                        titleStringOrRes = StringOrResValue.ResValue(R.string.direct_deposit_specific_amount_title),
                        fundSourceValues = FundSourceValues(),
                    ),
                )
            }

            is DirectDepositCoordinatorNavigation.AllocationSelected -> updateShareInput(effect)

            is DirectDepositCoordinatorNavigation.EmailEntry -> pushFragment {
                // Passes the chosen allocation on, with amountCents as depositAmount and
                // percentage as depositPercent, and the no-location flag fixed off.
                DirectDepositEmailEntryFragment().withInput(
                    DirectDepositEmailEntryInput(
                        depositAmount = effect.amountCents,
                        depositPercent = effect.percentage,
                        isNoLocationFlow = false,
                        subtitleStringRes = effect.subtitleRes,
                    ),
                )
            }

            is DirectDepositCoordinatorNavigation.EmployerDirectDepositSelection -> pushFragment {
                // With no intent input or no card account, the screen falls back to
                // CardTier.STANDARD and an unrestricted account.
                val cardAccount = input?.cardAccount
                DirectDepositEmployerSelectionFragment().withInput(
                    DirectDepositEmployerSelectionInput(
                        walletAccountType = cardAccount?.walletAccountType ?: CardTier.STANDARD,
                        isRestricted = cardAccount?.isRestricted ?: false,
                    ),
                )
            }

            // Payroll submission and a failed payroll load end the flow here; the caller gets no
            // result.
            is DirectDepositCoordinatorNavigation.PayrollSubmission,
            is DirectDepositCoordinatorNavigation.PayrollLoadError -> finish()

            is DirectDepositCoordinatorNavigation.Close -> {
                // A Close with an output reports it to the caller before finishing; with a null
                // output this code sets no result and only finishes.
                val result = effect.output
                if (result != null) {
                    setOutputResult(result)
                }
                finish()
            }
        }
    }

    /**
     * Copies the chosen allocation into the share screen's stored input, so the screen shows it
     * when it is shown again.
     */
    private fun updateShareInput(effect: DirectDepositCoordinatorNavigation.AllocationSelected) {
        // Looked up by the same string that BackToShare pops to; if no share fragment is found
        // under that tag, the allocation is dropped and nothing changes.
        val fragment =
            supportFragmentManager.findFragmentByTag("DirectDepositShareFragment") as? DirectDepositShareFragment
                ?: return

        // The stored input is needed to copy the fields that do not change; without arguments or a
        // stored input the method stops.
        val oldInput = fragment.arguments?.getParcelable<DirectDepositShareInput>(
            "input_key"
        ) ?: return

        // Writes into the fragment's existing bundle instead of assigning new arguments, which
        // AndroidX refuses once the fragment's state is saved. Only percentSelected and
        // amountEntered change: an old input of 100 percent with no amount, given an effect of 50
        // percent and null cents, becomes 50 percent and null.
        fragment.arguments?.putParcelable(
            "input_key",
            DirectDepositShareInput(
                buttonResId = oldInput.buttonResId,
                isMinor = oldInput.isMinor,
                isNoLocationFlow = oldInput.isNoLocationFlow,
                percentSelected = effect.percentage,
                amountEntered = effect.amountCents,
                hasPayrollIntegration = oldInput.hasPayrollIntegration,
                hasAchInfo = oldInput.hasAchInfo
            )
        )
        // The share screen stays under the percent selection (it is added, not replaced), so its view model is told
        // the new allocation as well and makes the form again (RefreshFormWithUpdatedValues; a guess).
        fragment.viewModel.sendAction(app.branch.ui.RefreshFormAction(cacheDir, effect.percentage, effect.amountCents))
    }

    /**
     * Puts the input under "input_key", the key updateShareInput reads back; apply returns the
     * same fragment so it can be pushed directly.
     */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        arguments = bundleOf("input_key" to input)
    }

    /** The output a screen sent with its fragment result, under "output_key". */
    private fun Bundle.output(): Parcelable? = getParcelable("output_key")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every result listener is registered here after super.onCreate, one per screen result
        // key.
        super.onCreate(savedInstanceState)

        // The result bundle is ignored; the activity finishes with RESULT_OK only while at least
        // one fragment is attached, and otherwise the result has no effect.
        listenForFragmentResult("direct_deposit_employer_selection_key") { _ ->
            if (supportFragmentManager.fragments.size > 0) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // A missing output, or one of another type, returns early, so the view model hears
        // nothing; the later listeners follow the same rule, except the monetary input one.
        listenForFragmentResult("DIRECT_DEPOSIT_ACH_COPY_KEY") { bundle ->
            val output = bundle.output() as? DirectDepositAchCopyOutput ?: return@listenForFragmentResult
            viewModel.sendAction(DirectDepositCoordinatorAction.AchCopyOutputReceived(output))
        }

        listenForFragmentResult("direct_deposit_share_key") { bundle ->
            val output = bundle.output() as? DirectDepositShareOutput ?: return@listenForFragmentResult
            viewModel.sendAction(DirectDepositCoordinatorAction.ShareOutputReceived(output))
        }

        // The email entry result is not forwarded to the view model; it only calls
        // popBackStackOrFinish.
        listenForFragmentResult("direct_deposit_email_entry_key") { _ -> popBackStackOrFinish() }

        listenForFragmentResult("percent_selection_key") { bundle ->
            val output = bundle.output() as? PercentSelectionOutput ?: return@listenForFragmentResult
            viewModel.sendAction(DirectDepositCoordinatorAction.PercentSelectionOutputReceived(output))
        }

        listenForFragmentResult(MonetaryInputPadFragment.MONETARY_INPUT_KEY) { bundle ->
            val output = bundle.output() as? MonetaryInputPadOutput
            // Unlike the other listeners, a missing or mistyped output here ends the whole flow
            // rather than being ignored.
            if (output == null) {
                finish()
            } else {
                viewModel.sendAction(DirectDepositCoordinatorAction.MonetaryInputOutputReceived(output))
            }
        }

        // The signature output reaches the view model only when it is a SignatureOutput; any other
        // bundle is dropped.
        listenForFragmentResult(SignatureFragment.SIGNATURE_KEY) { bundle ->
            val output = bundle.output() as? SignatureOutput ?: return@listenForFragmentResult
            viewModel.sendAction(DirectDepositCoordinatorAction.SignatureOutputReceived(output))
        }
    }
}
