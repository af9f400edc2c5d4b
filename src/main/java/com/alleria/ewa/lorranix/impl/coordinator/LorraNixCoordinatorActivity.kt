/*
 * Coordinates the early-payback flow by turning view model effects into navigation: it pushes the
 * confirmation fragment, pushes the confetti success fragment, or finishes. Results from both
 * screens come back as fragment results and are turned into ConfirmationEvents for the view model.
 * That closes the loop between the screens and the view model. Rendering state only toggles the
 * header and overlay.
 */
package com.alleria.ewa.lorranix.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import androidx.activity.viewModels
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.coordinator.CoordinatorViewState
import app.dranoza.ConfirmationCompanion
import app.dranoza.ConfirmationEffect
import app.dranoza.ConfirmationEvent
import app.dranoza.LorraNixCoordinatorEffect
import app.dranoza.LorraNixViewModel
import app.dranoza.NavigateToSuccess
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationOutput
import com.alleria.navigation.api.base.BaseNavigationActivity
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class LorraNixCoordinatorActivity : EntryPointNavigationActivity(40) {
    override val viewModel: LorraNixViewModel by viewModels()

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast throws ClassCastException for effects outside LorraNixCoordinatorEffect.
        when (val coordinatorEffect = viewEffect as LorraNixCoordinatorEffect) {
            is ConfirmationCompanion -> pushFragment { LorraNixConfirmationFragment.create(coordinatorEffect.input) }
            is NavigateToSuccess -> pushFragment { confettiSuccessNavigator.createFragment(coordinatorEffect.input) }
            is ConfirmationEffect -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are registered again in every onCreate, so results keep arriving after the
        // activity is recreated.
        listenForFragmentResult(LorraNixConfirmationFragment.MANUAL_PAYBACK_CONFIRMATION_KEY) { bundle ->
            val result = bundle.getParcelable<LorraNixConfirmationOutput>("output_key")
            viewModel.handleEvent(
                if (result is LorraNixConfirmationOutput.ContinueClicked) {
                    ConfirmationEvent.ConfirmationSelected(
                        paybackAmount = result.paybackAmount,
                        previousOutstandingAmount = result.previousOutstandingAmount
                    )
                } else {
                    ConfirmationEvent.ConfirmationCancelled
                }
            )
        }

        // The result bundle is ignored, so any result under this key counts as the success screen
        // being dismissed.
        listenForFragmentResult(confettiSuccessNavigator.lorraNixSuccessKey) {
            viewModel.handleEvent(ConfirmationEvent.SuccessDismissed)
        }
    }

    override fun renderViewState(viewState: ViewState) {
        val coordViewState = viewState as CoordinatorViewState
        setHeaderVisible(coordViewState.isContentVisible)
        setOverlayVisible(coordViewState.isOverlayVisible)
    }
}
