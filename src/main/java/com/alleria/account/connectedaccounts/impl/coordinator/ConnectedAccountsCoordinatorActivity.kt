/*
 * Hosts the connected-accounts flow as a navigation activity driven by
 * ConnectedAccountsCoordinatorViewModel. Effects arrive in handleEffect, which finishes the
 * activity, pushes a destination, pops the back stack, or shows a toast once a disconnection
 * completes. View states arrive in renderViewState and only toggle the header and overlay. In
 * onCreate, fragment results under two request keys are routed to ConnectedAccountsResultListener,
 * built with this activity and 0 or 1.
 */
package com.alleria.account.connectedaccounts.impl.coordinator

import app.navigation.EntryPointNavigationActivity

import android.os.Bundle
import androidx.activity.viewModels
import app.comparison.ToastPresenter
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.navigation.NavigationLambda
import app.suspend.LocationRepository
import resources.toFeatureNameRes
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.alleria.account.connectedaccounts.impl.coordinator.ShowConnectedAccounts as ConfirmationCompanion
import com.alleria.account.connectedaccounts.impl.coordinator.CloseConnectedAccounts as ConfirmationEffect
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorViewModel as ConfirmedTotal
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsResultListener as CoreButtonUpdater
import com.alleria.account.connectedaccounts.impl.coordinator.ShowDisconnectAccount as DetailsAction
import com.alleria.account.connectedaccounts.impl.coordinator.ShowDisconnectedToast as DisconnectAccountOutput
import com.alleria.account.connectedaccounts.impl.coordinator.PopConnectedAccountsScreen as ErrorAction
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorEffect as OutputEffect
import androidx.fragment.app.FragmentResultListener
import app.onboarding.navigation.pushDestination
import ui.semantics.ConnectedAccountsLambda

@AndroidEntryPoint
internal class ConnectedAccountsCoordinatorActivity :
    EntryPointNavigationActivity(41) {

    /**
     * Injected by Hilt and read only by getLocationText, for the EwaAccountFlow toast.
     */
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var toast: ToastPresenter

    /**
     * Activity-scoped view model from viewModels(), created lazily on first use and kept across
     * configuration changes.
     */
    override val viewModel: ConfirmedTotal by viewModels()

    /**
     * Every ViewEffect is cast to ConnectedAccountsCoordinatorEffect, so any other effect type
     * fails with ClassCastException.
     */
    override fun handleEffect(viewEffect: ViewEffect) = handleEffect(viewEffect as OutputEffect)

    /**
     * The aliases hide the real types: ConfirmationEffect is CloseConnectedAccounts,
     * ConfirmationCompanion is ShowConnectedAccounts, DetailsAction is ShowDisconnectAccount,
     * ErrorAction is PopConnectedAccountsScreen, DisconnectAccountOutput is ShowDisconnectedToast.
     */
    fun handleEffect(effect: OutputEffect) {
        // Only ShowDisconnectAccount and ShowDisconnectedToast read effect fields: smallModalState
        // for the pushed destination, disconnectFlowType for the toast text.
        when (effect) {
            is ConfirmationEffect -> finish()
            is ConfirmationCompanion -> pushDestination { ConnectedAccountsLambda(23)(it) }
            is DetailsAction -> pushDestination { NavigationLambda(29, effect.smallModalState, this)(it) }
            is ErrorAction -> popBackStackOrFinish()
            is DisconnectAccountOutput -> when (val flowType = effect.disconnectFlowType) {
                is DisconnectFlowType.WalletBankAccountFlow ->
                    toast.showMessage(
                        this,
                        getString(R.string.a_connected_accounts_screen_wallet_disconnection_complete_message, flowType.bankName),
                        null,
                        false,
                        1
                    )
                is DisconnectFlowType.WalletDebitCardFlow -> {
                    // For example, cardName Visa and cardMask 1234 give Visa • 1234, which fills
                    // the same message used for a bank name.
                    val text = "${flowType.cardName} • ${flowType.cardMask}"
                    toast.showMessage(
                        this,
                        getString(R.string.a_connected_accounts_screen_wallet_disconnection_complete_message, text),
                        null,
                        false,
                        1
                    )
                }
                is DisconnectFlowType.EwaAccountFlow ->
                    toast.showMessage(this, getString(2131886870, this.getLocationText()), null, false, 1)
            }
        }
    }

    /**
     * Same cast rule as handleEffect: a state that is not a CoordinatorViewState fails with
     * ClassCastException.
     */
    override fun renderViewState(viewState: ViewState) = renderViewState(viewState as CoordinatorViewState)

    /**
     * Each call sets both header and overlay visibility from the state.
     */
    fun renderViewState(viewState: CoordinatorViewState) {
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    /**
     * Reads the location on every call, so the product name (pay advance or backup balance) follows
     * the current location.
     */
    fun getLocationText(): String =
        getString(locationRepository.getPreferences().locationSettings.toFeatureNameRes(false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both keys use the same listener class; only its second argument differs, 0 here and 1
        // below.
        setFragmentResultListener("connected_accounts_key", CoreButtonUpdater(this, 0))
        // This activity is the lifecycle owner: results are delivered once it is started, and
        // registering the same key again replaces the earlier listener.
        setFragmentResultListener("disconnect_account_key", CoreButtonUpdater(this, 1))
    }

    /** Results of the screens under [requestKey] go to [listener] while this activity exists. */
    private fun setFragmentResultListener(requestKey: String, listener: FragmentResultListener) =
        supportFragmentManager.setFragmentResultListener(requestKey, this, listener)

    companion object {
        /** Compose's stability flags of this class (read by ConnectedAccountsLambda kind 23). */
        const val stableFlags: Int = 0
    }
}
