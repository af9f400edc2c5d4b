/*
 * Hosts the wallet transaction details screen. Compose renders the view model's state and sends
 * user actions to the view model's handleAction. handleEffect turns effects into a location link,
 * a forwarded output, or a resource URL opened outside the app. System back emits CloseClicked,
 * and a page view is tracked once the view is created.
 */
package com.alleria.transactiondetails.impl.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import customtabs.CustomTabsLauncher
import app.navigation.fragments.ViewEffectHandler
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
internal class WalletTransactionDetailsFragment :
    Hilt_WalletTransactionDetailsFragment<WalletTransactionDetailsInput,
        WalletTransactionDetailsOutput>(TRANSACTION_DETAILS_KEY), ViewEffectHandler {

    companion object {
        /**
         * Passed to the base class constructor along with the input and output types.
         */
        const val TRANSACTION_DETAILS_KEY = "transaction_details_key"
    }

    override val viewModel by viewModels<WalletTransactionDetailsViewModel>()

    /**
     * Must be assigned before any LaunchMapsIntent or LazyStringValue effect arrives, because
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var intentLauncher: CustomTabsLauncher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventTracker.trackEvent("wallet:transactionDetails|root:pageview")
    }

    override fun handleEffect(effect: ViewEffect) {
        // Only these three effect types are handled, and any other effect does nothing because the
        // when has no else branch.
        when (effect) {
            is LaunchMapsIntent -> launchMapsIntent(effect)
            is SendOutput -> sendOutput(output = effect.output)
            is LazyStringValue -> intentLauncher.launchUrl(
                activity = requireActivity(),
                url = getString(2131886267),
                openInternally = false
            )
        }
    }

    override fun onSystemBackClick() {
        sendOutput(output = WalletTransactionDetailsOutput.CloseClicked)
    }

    private fun launchMapsIntent(effect: LaunchMapsIntent) {
        intentLauncher.openWebLink(
            activity = requireActivity(),
            location = effect.locationString,
        )
    }

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // The cast throws ClassCastException if the view model ever emits a state that is not a
        // WalletTransactionDetailsViewState.
        TransactionDetailsScreen(
            viewState = viewState as WalletTransactionDetailsViewState,
            actionHandler = viewModel::handleAction
        )
    }
}
