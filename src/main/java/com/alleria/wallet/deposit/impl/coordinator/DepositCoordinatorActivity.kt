package com.alleria.wallet.deposit.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.wallet.deposit.CloseDeposit
import app.wallet.deposit.CloseOnError
import app.wallet.deposit.DepositCoordinatorViewModel
import app.wallet.deposit.NavigateToBusinessCheckDeposit
import app.wallet.deposit.NavigateToCashDeposit
import app.wallet.deposit.NavigateToCashDepositLearnMore
import app.wallet.deposit.NavigateToCheckDeposit
import app.navigation.EntryPointNavigationActivity
import com.alleria.navigation.api.base.listenForFragmentOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreFragment
import com.alleria.wallet.deposit.impl.cashdeposit.learnmore.CashDepositLearnMoreOutput
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapFragment
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositMapOutput
import kotlinx.coroutines.launch

/**
 * Hosts the deposit flow that deposit.WalletDepositNavigator starts by class name (input
 * [DepositCoordinatorInput] under "input_key"): [DepositCoordinatorViewModel] picks the first screen
 * when the activity is ready (cash deposit learn-more the first time, else the cash deposit map)
 * and its effects push the screens; each screen's output comes back here under the screen's key.
 * Hilt's part (component manager, view-model factory, injection as kind 51) comes from [EntryPointNavigationActivity].
 */
internal class DepositCoordinatorActivity : EntryPointNavigationActivity(51) {

    override val viewModel: DepositCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Learn-more's close and get-started go to the view model, which closes or opens the map.
        listenForFragmentOutput(CashDepositLearnMoreFragment.CASH_DEPOSIT_LEARN_MORE_KEY) { output ->
            lifecycleScope.launch { viewModel.handleLearnMoreOutput(output as CashDepositLearnMoreOutput) }
        }
        // The map's close leaves the flow; its learn-more opens learn-more over the map (the
        // view model marked the flow learn-more-only when it opened the map).
        listenForFragmentOutput(CashDepositMapFragment.CASH_DEPOSIT_MAP_KEY) { output ->
            when (output as CashDepositMapOutput) {
                CashDepositMapOutput.CloseClicked -> finish()
                CashDepositMapOutput.LearnMoreClicked -> showLearnMore(AnimationType.Present)
            }
        }
    }

    override fun renderViewState(viewState: ViewState) {
        viewState as CoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        when (viewEffect) {
            is NavigateToCashDepositLearnMore -> showLearnMore(viewEffect.animationType)
            // The map replaces whatever the flow showed before it (learn-more the first time), so
            // back from the map leaves the flow.
            NavigateToCashDeposit -> pushFragment {
                cancellable = true
                config = AnimationType.Present
                CashDepositMapFragment().apply { arguments = bundleOf("input_key" to NoInput) }
            }
            // Learn-more over the map closes back to the map; learn-more alone closes the flow.
            CloseDeposit -> popBackStackOrFinish()
            CloseOnError -> finish()
            // The check deposit screens (CheckDepositFragment) are in no file of this build, so a
            // check deposit ends the flow.
            NavigateToCheckDeposit, is NavigateToBusinessCheckDeposit -> finish()
            else -> Unit
        }
    }

    private fun showLearnMore(animationType: AnimationType?) = pushFragment {
        config = animationType
        CashDepositLearnMoreFragment().apply { arguments = bundleOf("input_key" to NoInput) }
    }
}
