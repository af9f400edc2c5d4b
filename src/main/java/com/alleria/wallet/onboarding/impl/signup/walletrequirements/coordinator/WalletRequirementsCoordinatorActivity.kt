package com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.onboarding.api.signup.walletrequirements.WalletRequirementsCoordinatorOutput.Success
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInitialFragment
import dagger.hilt.android.AndroidEntryPoint
import app.coordinator.CoordinatorViewState
import walletcoordinator.CardActionState
import walletcoordinator.ConfirmationCompanion
import walletcoordinator.ConfirmationEffect
import walletcoordinator.DetailsAction
import walletcoordinator.ErrorAction
import walletcoordinator.Finish

@AndroidEntryPoint
internal class WalletRequirementsCoordinatorActivity :
    BaseNavigationActivity<CoordinatorViewState, ConfirmationEffect>() {

    override val viewModel: CardActionState by viewModels()

    /**
     * Observers are registered on every create, including after recreation, so screen outputs keep
     * reaching the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeOutput(WalletRequirementsInitialFragment.WALLET_REQUIREMENTS_INITIAL_KEY) { output ->
            viewModel.onInitialOutput(output)
        }
        // This literal key must match the key the passcode screen sends its output under.
        observeOutput("passcode_entry_key") { output ->
            viewModel.onPasscodeOutput(output)
        }
    }

    override fun renderViewState(viewState: CoordinatorViewState) {
        showLoading(viewState.isLoading)
        showError(viewState.error)
    }

    override fun handleEffect(effect: ConfirmationEffect) =
        when (effect) {
            is ConfirmationCompanion -> pushScreen(
                factory = WalletRequirementsScreenFactory(),
            )
            is DetailsAction -> pushScreen(
                factory = PasscodeScreenFactory(effect.input),
            )
            is ErrorAction -> popBackStackOrFinish()
            is Finish -> {
                // Success is set only when effect.success holds; otherwise the activity finishes
                // without setting it.
                if (effect.success) {
                    setOutputResult(Success)
                }
                finish()
            }
        }
}
