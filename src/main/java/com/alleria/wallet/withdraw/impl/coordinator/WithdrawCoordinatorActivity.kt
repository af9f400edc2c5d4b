package com.alleria.wallet.withdraw.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.navigation.api.base.BaseNavigationActivity
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsFragment
import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationFragment as WithdrawConfirmFragment
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellFragment
import com.alleria.wallet.withdraw.impl.movespeed.MoveSpeedFragment
import confetti.ConfettiSuccessNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.event.ProfileSupport
import monetaryinput.MonetaryInputPadNavigator
import ui.simpleName
import walletcard.FragmentLambda
import app.withdraw2.CloseWithdrawFlow
import app.withdraw2.NavigateToAddBank
import app.withdraw2.NavigateToCardSelection
import app.withdraw2.NavigateToConfettiSuccess
import app.withdraw2.NavigateToInstantTransferUpsell
import app.withdraw2.NavigateToMonetaryInputPad
import app.withdraw2.NavigateToMoveSpeed
import app.withdraw2.NavigateToWithdrawConfirm
import app.withdraw2.NavigationStateLambda
import app.withdraw2.RequestClose
import app.withdraw2.ShowTerminatingErrorDialog
import app.withdraw2.WithdrawCoordinatorEffect
import app.withdraw2.WithdrawCoordinatorViewModel
import app.withdraw2.WithdrawCoordinatorViewState

@AndroidEntryPoint
class WithdrawCoordinatorActivity : BaseNavigationActivity<WithdrawCoordinatorViewState, WithdrawCoordinatorViewModel, WithdrawCoordinatorEffect>() {
    override val viewModel: WithdrawCoordinatorViewModel by viewModels()

    @Inject
    lateinit var walletManageFundsNavigator: ProfileSupport

    @Inject
    lateinit var walletCardNavigator: FragmentLambda

    @Inject
    lateinit var monetaryInputPadNavigator: MonetaryInputPadNavigator

    @Inject
    lateinit var confettiSuccessNavigator: ConfettiSuccessNavigator

    /**
     * Registered at construction, since activity-result launchers must be registered before the
     * activity is started; the card flow's result comes back here.
     */
    private val cardLauncher = registerActivityResultLauncher { viewModel.onCardFlowFinished(it) }

    private val plaidLauncher = registerActivityResultLauncher { viewModel.onPlaidFlowFinished(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are attached in onCreate, so results from fragments restored after recreation
        // are still delivered. Each key must equal the key the fragment sends its result under.
        listenForFragmentResult(confettiSuccessNavigator.resultKey) { viewModel.handleConfettiSuccessResult(it) }
        // These literal keys must match the ones used by the bank connections, move speed and
        // confirm fragments, or their results are silently dropped.
        listenForFragmentResult("bank_connections_key") { viewModel.handlePlaidConnectionsResult(it) }
        listenForFragmentResult(monetaryInputPadNavigator.resultKey) { viewModel.handleMonetaryInputPadResult(it) }
        listenForFragmentResult("move_speed_key") { viewModel.handleMoveSpeedResult(it) }
        listenForFragmentResult("withdraw_confirm_key") { viewModel.handleWithdrawConfirmScreenResult(it) }
        // Same constant the upsell fragment passes to its base class as its result key.
        listenForFragmentResult(InstantTransferUpsellFragment.INSTANT_TRANSFER_UPSELL_KEY) { viewModel.handleInstantTransferUpsellResult(it) }
    }

    override fun renderViewState(viewState: WithdrawCoordinatorViewState) {
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
        setOverlayContent { viewState.toMainViewState().Content() }
    }

    override fun handleEffect(effect: WithdrawCoordinatorEffect) = when (effect) {
        is NavigateToConfettiSuccess -> pushFragment {
            // The listener's own resultKey is passed as the key, so the result returns to
            // handleConfettiSuccessResult.
            confettiSuccessNavigator.createIntent(
                key = confettiSuccessNavigator.resultKey,
                confettiSuccessInput = effect.toConfettiSuccessInput()
            )
        }

        is NavigateToMoveSpeed -> pushFragment {
            MoveSpeedFragment.newInstance(
                input = effect.toMoveSpeedInput()
            )
        }

        is NavigateToMonetaryInputPad -> pushFragment {
            monetaryInputPadNavigator.createIntent(
                key = monetaryInputPadNavigator.resultKey,
                monetaryInputPadInput = effect.toMonetaryInputPadInput()
            )
        }

        is NavigateToInstantTransferUpsell -> pushFragment {
            InstantTransferUpsellFragment.newInstance(
                input = effect.toInstantTransferUpsellInput()
            )
        }

        is NavigateToAddBank -> walletManageFundsNavigator.showInput(
            this,
            PlaidCoordinatorInput.AddBank,
            plaidLauncher
        )

        is NavigateToCardSelection -> walletCardNavigator.launchCardCoordinator(
            this,
            cardLauncher
        )

        is NavigateToWithdrawConfirm -> pushFragment {
            WithdrawConfirmFragment.createIntent(effect.toWithdrawConfirmInput())
        }

        is NavigationStateLambda -> pushFragment {
            BankConnectionsFragment.newInstance()
        }
        
        is CloseWithdrawFlow -> finish()

        is RequestClose -> popBackStackOrFinish()

        is ShowTerminatingErrorDialog -> {
            // Any result from this dialog finishes the activity, so this error always ends the
            // withdraw flow.
            SimpleDialog.show(
                contentLambda = effect.dialogContent,
                fragmentManager = supportFragmentManager,
                requestKey = this.simpleName(),
                onResult = { finish() }
            )
        }
    }
}
