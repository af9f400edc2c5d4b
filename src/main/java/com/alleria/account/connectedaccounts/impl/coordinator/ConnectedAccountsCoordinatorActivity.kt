package com.alleria.account.connectedaccounts.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import app.comparison.ToastPresenter
import app.coordinator.CoordinatorViewState
import app.coordinator.ViewEffect
import app.coordinator.ViewState
import app.navigation.NavigationLambda
import app.suspend.LocationRepository
import app.ui2.EwaStrings
import com.alleria.account.connectedaccounts.impl.R
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectFlowType
import com.alleria.navigation.api.base.BaseNavigationActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import account.actions.ConfirmationCompanion
import app.addresssearch.ConfirmationEffect
import accountscoordinator.ConfirmedTotal
import account.actions.CoreButtonUpdater
import app.account.DetailsAction
import com.alleria.account.connectedaccounts.impl.disconnectaccount.DisconnectAccountOutput
import app.account.main.ErrorAction
import app.addresssearch.OutputEffect
import ui.semantics.ConnectedAccountsLambda

@AndroidEntryPoint
internal class ConnectedAccountsCoordinatorActivity :
    BaseNavigationActivity() {

    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var toast: ToastPresenter

    override val viewModel: ConfirmedTotal by viewModels()

    /**
     * ConfirmationEffect finishes the activity outright, while ErrorAction pops the back stack
     * first and finishes only when nothing is left to pop.
     */
    override fun handleEffect(viewEffect: ViewEffect) = handleEffect(viewEffect as OutputEffect)

    fun handleEffect(effect: OutputEffect) {
        when (effect) {
            is ConfirmationEffect -> finish()
            is ConfirmationCompanion -> pushFragment(ConnectedAccountsLambda(23))
            is DetailsAction -> pushFragment(NavigationLambda(29, effect.smallModalState, this))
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
                    // Example: cardName "Debit" with cardMask "1234" gives "Debit • 1234" as the
                    // message argument.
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
     * Both flags are set on every render, so each new state fully decides visibility.
     */
    override fun renderViewState(viewState: ViewState) = renderViewState(viewState as CoordinatorViewState)

    fun renderViewState(viewState: CoordinatorViewState) {
        setHeaderVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    /**
     * Reads the location on every call, so the product name follows the current country.
     */
    fun getLocationText(): String =
        getString(EwaStrings.productNameRes(locationRepository.getLocation().region.getCountry(), false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, so the injected fields already exist. Each request key
        // gets its own CoreButtonUpdater instance.
        setFragmentResultListener("connected_accounts_key", CoreButtonUpdater(this, 0))
        setFragmentResultListener("disconnect_account_key", CoreButtonUpdater(this, 1))
    }
}
