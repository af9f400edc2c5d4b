/*
 * Runs a pay-advance flow by turning view model effects into fragment pushes, an error dialog,
 * back-stack pops or finishing, and turning fragment results back into view model events.
 * handleEffect picks the action by effect type, and logs a page view before showing the amount
 * entry, signature and confetti screens. Each pushed fragment gets its effect input under
 * "input_key". Each fragment replies with a result bundle whose "output_key" parcelable is read by
 * output(). The result listeners are registered in onCreate, after super.onCreate.
 */
package com.alleria.ewa.advance.impl.coordinator

import advancecoordinator.PayAdvanceCoordinatorEffect
import advancecoordinator.PayAdvanceCoordinatorEvent
import ewa.advance.coordinator.PayAdvanceCoordinatorViewModel
import app.analytics2.EventTracker
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.confirmation.ConfirmationState
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.navigation.EntryPointNavigationActivity
import com.alleria.confettisuccess.api.ConfettiSuccessOutput
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorOutput
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationFragment
import com.alleria.monetaryinput.impl.MonetaryInputPadFragment
import com.alleria.signature.api.SignatureOutput
import com.alleria.signature.impl.SignatureFragment
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PayAdvanceCoordinatorActivity : EntryPointNavigationActivity(32) {

    @Inject lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator
    @Inject lateinit var eventTracker: EventTracker

    /**
     * Created lazily and scoped to this activity, so it outlives configuration changes while
     * effects and events keep flowing through it.
     */
    override val viewModel: PayAdvanceCoordinatorViewModel by viewModels()

    override fun renderViewState(viewState: ViewState) {
        // Unchecked cast: any ViewState other than CoordinatorViewState throws here, and only the
        // overlay flag is rendered.
        val coordinatorViewState = viewState as CoordinatorViewState
        setOverlayVisible(coordinatorViewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Effects of any other type are ignored by returning early instead of throwing.
        when (val effect = viewEffect as? PayAdvanceCoordinatorEffect ?: return) {
            is PayAdvanceCoordinatorEffect.MonetaryInputScreen -> {
                // The page view is logged before the push, each time the effect arrives.
                eventTracker.trackEvent("ewa:advance|amountEntry:pageview")
                pushFragment { MonetaryInputPadFragment().withInput(effect.input) }
            }
            is PayAdvanceCoordinatorEffect.SignatureScreen -> {
                eventTracker.trackEvent("ewa:advance|signature:pageview")
                pushFragment { SignatureFragment().withInput(effect.input) }
            }
            is PayAdvanceCoordinatorEffect.ConfirmationScreen ->
                pushFragment { EwaConfirmationFragment().withInput(effect.input) }
            is PayAdvanceCoordinatorEffect.ConfettiScreen -> {
                // The confetti page view name comes from the effect, unlike the fixed names used
                // for the other screens.
                eventTracker.trackEvent(effect.pageView)
                pushFragment { confettiSuccessNavigator.createFragment(effect.input) }
            }
            is PayAdvanceCoordinatorEffect.ErrorScreen ->
                SimpleDialog.show(effect.dialogContent, supportFragmentManager, "PayAdvanceCoordinatorActivity")
            // The amount entry stays in the back stack, so popping back to it keeps its state.
            is PayAdvanceCoordinatorEffect.BackToMonetaryInput ->
                supportFragmentManager.popBackStack("MonetaryInputPadFragment", 0)
            is PayAdvanceCoordinatorEffect.ExitFlow -> finish()
            is PayAdvanceCoordinatorEffect.FinishSuccessfully ->
                finishWithOutput(PayAdvanceCoordinatorOutput.FinishSuccessfully(effect.navigateToWallet))
        }
    }

    /**
     * Replaces any existing arguments with a bundle that holds only the input, and returns the
     * same fragment so it can be built inline.
     */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        arguments = bundleOf("input_key" to input)
    }

    /**
     * Returns null when the bundle has no parcelable under "output_key".
     */
    private fun Bundle.output(): Parcelable? = getParcelable("output_key")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Confirmation, confetti and signature outputs are narrowed with as?, so a wrong type
        // reaches the view model as null, while the monetary input result passes the raw
        // Parcelable on.
        listenForFragmentResult(EwaConfirmationFragment.EWA_CONFIRMATION_KEY) { bundle ->
            viewModel.onEvent(PayAdvanceCoordinatorEvent.ConfirmationOutput(bundle.output() as? ConfirmationState))
        }
        listenForFragmentResult(MonetaryInputPadFragment.MONETARY_INPUT_KEY) { bundle ->
            viewModel.onEvent(PayAdvanceCoordinatorEvent.MonetaryInputResult(bundle.output()))
        }
        // confettiSuccessNavigator is field-injected by Hilt during super.onCreate, so its
        // resultKey can only be read after that call.
        listenForFragmentResult(confettiSuccessNavigator.resultKey) { bundle ->
            viewModel.onEvent(PayAdvanceCoordinatorEvent.ConfettiResult(bundle.output() as? ConfettiSuccessOutput))
        }
        listenForFragmentResult(SignatureFragment.SIGNATURE_KEY) { bundle ->
            viewModel.onEvent(PayAdvanceCoordinatorEvent.SignatureResult(bundle.output() as? SignatureOutput))
        }
    }
}
