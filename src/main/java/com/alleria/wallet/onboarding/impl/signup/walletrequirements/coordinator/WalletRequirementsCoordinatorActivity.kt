/*
 * Runs the wallet requirements flow by passing fragment results to its view model and turning the
 * view model's effects into navigation. Results from the initial screen and from passcode entry
 * are read from their bundles under "output_key" and passed to onInitialOutput and
 * onPasscodeOutput. Effects push one of the two fragments with an "input_key" argument, pop the
 * back stack, or finish the activity. View state only switches the overlay on or off.
 */
package com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput.Success
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.core.os.bundleOf
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.wallet.onboarding.impl.R
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialInput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialOutput
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorViewModel as CardActionState
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.ShowInitialScreen as ConfirmationCompanion
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.ShowPasscodeEntry as DetailsAction
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.NavigateBack as ErrorAction

@AndroidEntryPoint
internal class WalletRequirementsCoordinatorActivity :
    BaseNavigationActivity() {

    override val viewModel: CardActionState by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This key matches the one the initial fragment gives its base class, which links that
        // screen's results to this listener.
        listenForFragmentResult(WalletRequirementsInitialFragment.WALLET_REQUIREMENTS_INITIAL_KEY) { bundle ->
            viewModel.onInitialOutput(bundle.getParcelable<WalletRequirementsInitialOutput>("output_key"))
        }
        // Passcode entry results arrive under a literal key and are read as PasscodeEntryOutput.
        listenForFragmentResult("passcode_entry_key") { bundle ->
            viewModel.onPasscodeOutput(bundle.getParcelable<PasscodeEntryOutput>("output_key"))
        }
        // The first screen opens once; a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            // Both listeners above are set up on every creation, but start runs only on a fresh
            // launch.
            viewModel.start()
        }
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast fails with ClassCastException for any ViewState that is not a
        // CoordinatorViewState.
        setOverlayVisible((viewState as CoordinatorViewState).isOverlayVisible)
    }

    /**
     * Each WalletRequirementsEffect case maps to exactly one navigation step, and the when
     * expression's value is the function's result.
     */
    override fun handleEffect(viewEffect: ViewEffect) =
        when (val effect = viewEffect as WalletRequirementsEffect) {
            is ConfirmationCompanion -> pushFragment {
                // The initial screen is always given the passcode-needed title with passInAppName
                // true, so that string is formatted with an argument.
                WalletRequirementsInitialFragment().apply {
                    arguments = bundleOf(
                        "input_key" to WalletRequirementsInitialInput(R.string.wallet_requirements_passcode_needed, true),
                    )
                }
            }
            is DetailsAction -> pushFragment {
                // Passcode entry receives the input carried by the effect itself.
                PasscodeEntryFragment().apply { arguments = bundleOf("input_key" to effect.input) }
            }
            is ErrorAction -> popBackStackOrFinish()
            is Finish -> {
                // Success is set as the result only when the effect reports success; in the other
                // case the activity closes with no output set.
                if (effect.success) {
                    setOutputResult(Success)
                }
                finish()
            }
        }
}
