/*
 * Hosts the early-payback confirmation screen in a Hilt fragment that draws the view model's state
 * with Compose and carries out the view model's effects. An output effect goes to the parent as a
 * fragment result under MANUAL_PAYBACK_CONFIRMATION_KEY, which the coordinator activity listens
 * for. An error effect opens a dialog, and closing that dialog sends a reset event back to the
 * view model. System back also produces an output, CloseClicked.
 */
package com.alleria.ewa.lorranix.impl.confirmation

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.lorranix.LorraNixConfirmationEvent
import app.lorranix.LorraNixConfirmationViewState
import app.lorranix.LorraNixEffect
import app.lorranix.LorraNixConfirmationViewModel
import app.lorranix.SendOutput
import app.lorranix.ShowErrorDialog
import app.navigation.fragments.ViewEffectHandler
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class LorraNixConfirmationFragment :
    Hilt_LorraNixConfirmationFragment<LorraNixConfirmationInput, LorraNixConfirmationOutput>(MANUAL_PAYBACK_CONFIRMATION_KEY),
    ViewEffectHandler {

    override val viewModel: LorraNixConfirmationViewModel by viewModels()

    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast throws ClassCastException for any effect that is not a LorraNixEffect.
        when (val effect = viewEffect as LorraNixEffect) {
            is SendOutput -> sendOutput(effect.output)
            is ShowErrorDialog -> errorDialogShown(effect)
        }
    }

    private fun errorDialogShown(effect: ShowErrorDialog) {
        // Dismissing the dialog resets the sliding view.
        SimpleDialog.show(
            effect.dialogContent,
            childFragmentManager,
            "LorraNixConfirmationFragment"
        ) { resetSlidingView() }
    }

    /**
     * The reset goes through the view model as an event so that the sliding view's state stays
     * owned by the view model.
     */
    private fun resetSlidingView() {
        viewModel.handleAction(LorraNixConfirmationEvent.ResetSlidingView)
    }

    companion object {
        /**
         * The coordinator activity registers its result listener under this same string, so
         * changing it on one side breaks the hand-off.
         */
        const val MANUAL_PAYBACK_CONFIRMATION_KEY = "manual_payback_confirmation_key"

        /** A new confirmation screen for the outstanding transactions of [input]. */
        fun create(input: LorraNixConfirmationInput): LorraNixConfirmationFragment =
            LorraNixConfirmationFragment().apply { arguments = bundleOf("input_key" to input) }
    }

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val viewState by viewModel.viewState.collectAsState()

        // The cast throws if the view model ever emits a state of another type.
        LorraNixConfirmationScreen(
            viewState = viewState as LorraNixConfirmationViewState,
            onAction = viewModel::handleAction
        )
    }

    override fun onSystemBackClick() {
        // The coordinator turns this, like any result other than ContinueClicked, into
        // ConfirmationCancelled.
        sendOutput(LorraNixConfirmationOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on each view creation, so a recreated view logs another page view.
        eventTracker.trackEvent("ewa:earlyPayback|confirmation:pageview")
    }
}
