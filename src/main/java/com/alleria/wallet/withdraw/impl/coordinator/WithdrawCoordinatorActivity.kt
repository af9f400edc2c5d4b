/*
 * Hosts the withdraw flow as an activity driven by WithdrawCoordinatorViewModel. The view model
 * emits effects, and handleEffect turns each one into a pushed fragment, another activity, a
 * dialog or a close. Child screens report back in one of two ways: fragment results, whose
 * listeners are registered in onCreate under fixed keys, or activity-result launchers. Both feed
 * straight back into view-model handlers, so the view model stays the single owner of flow state.
 * renderViewState only toggles the header, the overlay and a centred loading spinner.
 */
package com.alleria.wallet.withdraw.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import com.alleria.navigation.api.state.NoInput
import com.alleria.wallet.withdraw.impl.connections.BankConnectionsInput
import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellInput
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
import managefunds.WalletManageFundsNavigator as ProfileSupport
import monetaryinput.MonetaryInputPadNavigator
import util.simpleNameOf as simpleName
import walletcard.WalletCardNavigator as FragmentLambda
import app.withdraw2.CloseWithdrawFlow
import app.withdraw2.NavigateToAddBank
import app.withdraw2.NavigateToCardSelection
import app.withdraw2.NavigateToConfettiSuccess
import app.withdraw2.NavigateToInstantTransferUpsell
import app.withdraw2.NavigateToMonetaryInputPad
import app.withdraw2.NavigateToMoveSpeed
import app.withdraw2.NavigateToWithdrawConfirm
import app.withdraw2.NavigateToBankConnections as NavigationStateLambda
import app.withdraw2.RequestClose
import app.withdraw2.ShowTerminatingErrorDialog
import app.withdraw2.WithdrawCoordinatorEffect
import app.withdraw2.WithdrawCoordinatorViewModel
import app.withdraw2.WithdrawCoordinatorViewState

@AndroidEntryPoint
class WithdrawCoordinatorActivity : EntryPointNavigationActivity(44) {
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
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
     * Registered as a property initializer, so both launchers exist before onCreate runs.
     */
    private val cardLauncher = registerActivityResultLauncher { viewModel.onCardFlowFinished(it) }

    private val plaidLauncher = registerActivityResultLauncher { viewModel.onPlaidFlowFinished(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key must equal the key the child screen sends its result under. The literal keys
        // here are not shared constants, so a mismatch just means the handler never fires.
        listenForFragmentResult(confettiSuccessNavigator.resultKey) { viewModel.handleConfettiSuccessResult(it) }
        listenForFragmentResult("bank_connections_key") { viewModel.handlePlaidConnectionsResult(it) }
        listenForFragmentResult(monetaryInputPadNavigator.resultKey) { viewModel.handleMonetaryInputPadResult(it) }
        listenForFragmentResult("move_speed_key") { viewModel.handleMoveSpeedResult(it) }
        listenForFragmentResult("withdraw_confirm_key") { viewModel.handleWithdrawConfirmScreenResult(it) }
        listenForFragmentResult(InstantTransferUpsellFragment.INSTANT_TRANSFER_UPSELL_KEY) { viewModel.handleInstantTransferUpsellResult(it) }
    }

    override fun renderViewState(viewState: ViewState) {
        // Throws ClassCastException if the view model ever emits a state of another type.
        viewState as WithdrawCoordinatorViewState
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
        // The overlay is given empty content when isInterimLoaderVisible is false, so overlay
        // visibility and spinner visibility are independent.
        setOverlayContent { if (viewState.isInterimLoaderVisible) Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
    }

    /**
     * Effects that are not WithdrawCoordinatorEffect are dropped by the early return.
     * NavigateToAddBank and NavigateToCardSelection start separate activities whose results come
     * back through plaidLauncher and cardLauncher, not fragment results. CloseWithdrawFlow always
     * finishes, while RequestClose pops the back stack first when it can.
     */
    override fun handleEffect(viewEffect: ViewEffect) { when (val effect = viewEffect as? WithdrawCoordinatorEffect ?: return) {
        is NavigateToConfettiSuccess -> pushFragment {
            // Passes the same resultKey that onCreate listens on, so the outcome reaches
            // handleConfettiSuccessResult.
            confettiSuccessNavigator.createIntent(
                key = confettiSuccessNavigator.resultKey,
                confettiSuccessInput = effect.input
            )
        }

        is NavigateToMoveSpeed -> pushFragment {
            // Needs no data; its answer arrives through the "move_speed_key" listener.
            MoveSpeedFragment().withInput(
                NoInput
            )
        }

        is NavigateToMonetaryInputPad -> pushFragment {
            monetaryInputPadNavigator.createIntent(
                key = monetaryInputPadNavigator.resultKey,
                monetaryInputPadInput = effect.monetaryInputPadInput
            )
        }

        is NavigateToInstantTransferUpsell -> pushFragment {
            // newInstance sets the arguments itself, so withInput is not applied here.
            InstantTransferUpsellFragment.newInstance(
                input = InstantTransferUpsellInput(effect.connection)
            )
        }

        is NavigateToAddBank -> walletManageFundsNavigator.startUpdateLink(
            this,
            PlaidCoordinatorInput.AddBank,
            plaidLauncher
        )

        is NavigateToCardSelection -> walletCardNavigator.launchCardCoordinator(
            this,
            cardLauncher
        )

        is NavigateToWithdrawConfirm -> pushFragment {
            // The view model supplies the full confirmation input; the result comes back under
            // "withdraw_confirm_key".
            WithdrawConfirmFragment().withInput(effect.withdrawConfirmInput)
        }

        is NavigationStateLambda -> pushFragment {
            // Wraps the effect's connection list in BankConnectionsInput; the choice returns under
            // "bank_connections_key".
            BankConnectionsFragment().withInput(BankConnectionsInput(effect.connections))
        }
        
        is CloseWithdrawFlow -> finish()

        is RequestClose -> popBackStackOrFinish()

        is ShowTerminatingErrorDialog -> {
            // The positive action finishes the whole activity regardless of the fragment back
            // stack, ending the flow.
            SimpleDialog.show(
                dialogContent = effect.dialogContent,
                fragmentManager = supportFragmentManager,
                tag = this.simpleName(),
                positiveAction = { finish() }
            )
        }
    } }

    /** The screens take their input as the "input_key" argument. */
    private fun Fragment.withInput(input: Parcelable): Fragment = apply {
        // Assigns a fresh Bundle, replacing any arguments already set, and returns the same
        // fragment so it can be pushed directly.
        arguments = bundleOf("input_key" to input)
    }
}
