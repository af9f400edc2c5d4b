/*
 * Hosts the main screen: the Compose content renders the view model's state and sends user actions
 * back to it. The view model emits navigation effects, which handleEffect turns into outputs,
 * navigations or dialogs. Results from the advance and LorraNix flows come back through two
 * handlers that dispatch DialogEffect(null) to reset the dialog state. Both handlers are property
 * initializers, so they exist before any navigation passes them on.
 */
package com.alleria.ewa.core.impl.main

import advance.EwaAdvanceNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorInput
import com.alleria.ewa.advance.api.coordinator.PayAdvanceCoordinatorOutput
import com.alleria.ewa.core.impl.R
import com.alleria.models.api.ewa.QualificationsInfo
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.coordinator.ViewEffect
import androidx.fragment.app.viewModels
import coordinator.registerResultHandler
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import javax.inject.Inject
import navigation.BottomNavigationHost
import onboarding.EwaOnboardingNavigator
import payback.ManualPaybackNavigator
import ui.dialogTag
import app.util.postponeEnterTransitionUntilDrawn

@AndroidEntryPoint
internal class EwaMainFragment
    : Hilt_EwaMainFragment<EwaMainInput, EwaMainOutput>(EWA_MAIN_KEY), ViewEffectHandler
{
    @Inject lateinit var ewaAdvanceNavigator: EwaAdvanceNavigator
    @Inject lateinit var ewaOnboardingNavigator: EwaOnboardingNavigator
    @Inject lateinit var lorraNixNavigator: ManualPaybackNavigator
    // Lazily created and scoped to this fragment, so it survives configuration changes and is
    // shared by the handlers, effects and Compose content below.
    override val viewModel: EwaMainViewModel by viewModels()
    // Passed to the advance navigator as its callback; the Int argument is ignored and only the
    // output type decides what happens.
    private val payAdvanceResultHandler = registerResultHandler { output: PayAdvanceCoordinatorOutput?, _: Int ->
        when (output) {
            is PayAdvanceCoordinatorOutput.FinishSuccessfully -> {
                // The dialog state is cleared before any tab switch, so returning to this screen
                // never shows a stale dialog.
                viewModel.dispatchAction(DialogEffect(null))
                // Switches the home screen to the wallet tab when requested
                if (output.navigateToWallet) {
                    (requireActivity() as? BottomNavigationHost)?.selectTab(BottomNavigationTab.Wallet)
                }
            }
            // A null output changes nothing, not even the dialog state.
            null -> {}
        }
    }
    // AndroidX requires activity result launchers to be registered before the fragment is created,
    // which initializing this as a property does; any result, including a cancel, clears the
    // dialog state.
    private val lorraNixResultHandler = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.dispatchAction(DialogEffect(null))
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // Only EwaMainNavigationEvent effects are expected here; any other ViewEffect type makes
        // this cast throw a ClassCastException.
        when (val effect = viewEffect as EwaMainNavigationEvent) {
            is SendOutput -> sendOutput(effect.output)
            is NavigateToAdvance -> navigateToAdvance(effect)
            is NavigateToLorraNix -> navigateToLorraNix(effect)
            is ShowInsufficientFundsDialog -> showInsufficientFundsDialog()
            is ShowErrorDialog -> showErrorDialog(effect)
        }
    }

    override fun onSystemBackClick() {
        // System back is not handled locally; it is forwarded as an output for the owner of this
        // screen to act on.
        sendOutput(EwaMainOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view, this)
    }

    // Public entry point for pushing new qualifications; it uses the same DialogEffect action that
    // the result handlers send with null to clear state.
    fun updateViewState(qualifications: QualificationsInfo) {
        viewModel.dispatchAction(DialogEffect(qualifications))
    }

    private fun navigateToAdvance(effect: NavigateToAdvance) {
        // Arguments are positional, pay day before limit. Keep them in the order of
        // PayAdvanceCoordinatorInput's parameters.
        ewaAdvanceNavigator.navigate(requireActivity(), PayAdvanceCoordinatorInput(effect.nextPayDay, effect.advanceLimit), payAdvanceResultHandler)
    }

    // The outstanding transactions are passed through unchanged, and the result comes back to
    // lorraNixResultHandler.
    private fun navigateToLorraNix(effect: NavigateToLorraNix) {
        lorraNixNavigator.navigate(requireActivity(), effect.outstandingTransactions, lorraNixResultHandler)
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The dialog content comes ready-made from the effect, and the tag is derived from this
        // fragment rather than fixed.
        SimpleDialog.show(effect.dialogContent, childFragmentManager, dialogTag(this))
    }

    // Unlike the error dialog, this one is built from string resources and uses a fixed tag.
    private fun showInsufficientFundsDialog() {
        SimpleDialog.show(
            title = getString(R.string.ewa_main_insufficient_funds_title),
            message = getString(R.string.ewa_main_insufficient_funds_message),
            positiveButtonText = getString(R.string.ewa_main_insufficient_funds_accept_button),
            negativeButtonText = getString(R.string.statements_list_fragment_pdf_download_fail_dismiss),
            tag = "EwaMainFragment",
            fragmentManager = childFragmentManager,
        )
    }

    @Composable
    override fun ScreenContent() {
        val screenContentState by viewModel.viewState.collectAsState()
        // Assumes the view model only ever publishes EwaMainViewState, otherwise this cast throws;
        // actions go straight back through dispatchAction.
        ScreenComposables.EwaMainScreen(screenContentState as EwaMainViewState, viewModel::dispatchAction)
    }

    companion object {
        /**
         * Key passed to the base class constructor, identifying this screen's input and output.
         */
        const val EWA_MAIN_KEY = "ewa_main_key"

        // The LorraNix result (R.CallbackDispatcher kind 13): any return clears the dialog state.
        fun handleActivityResult(fragment: EwaMainFragment, result: androidx.activity.result.ActivityResult) = fragment.viewModel.dispatchAction(DialogEffect(null))
    }
}
