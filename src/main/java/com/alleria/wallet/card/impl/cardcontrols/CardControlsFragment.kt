/*
 * Hosts the card controls screen, whose Compose content renders the collected view state and sends
 * user actions to the ViewModel. The screen also takes calls from page JavaScript through the
 * WebView bridge, and these are passed on to the ViewModel as intents as well. The ViewModel
 * replies with view effects, which handleEffect turns into navigation, a Google Pay launch, output
 * to the parent, dialogs or a WebView refresh. Lock and unlock run through two dialogs whose
 * positive buttons feed HandleToggleCardLock back into the ViewModel.
 */
package com.alleria.wallet.card.impl.cardcontrols

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.coordinator.ViewEffect
import app.navigation.fragments.ViewEffectHandler
import app.ui2.CardControlsComposables
import androidx.compose.runtime.collectAsState
import util.simpleNameOf
import webview.WebViewBridge
import walletatm.WalletAtmNavigator
import walletcard.WalletCardNavigator
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.wallet.card.api.cardcontrols.CardControlsInput
import com.alleria.wallet.card.api.cardcontrols.CardControlsOutput
import com.alleria.wallet.card.impl.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CardControlsFragment : Hilt_CardControlsFragment<CardControlsInput, CardControlsOutput>(CARD_CONTROLS_KEY), WebViewBridge, ViewEffectHandler, WalletCardNavigator.CardControlsScreen {

    /**
     * Both helpers send the same HandleToggleCardLock arguments as the two dialogs' positive
     * buttons, so a change to one pair must be matched in the other.
     */
    companion object {
        /**
         * Passed to the base class constructor as this screen's key.
         */
        const val CARD_CONTROLS_KEY = "card_controls_key"

        /** The lock confirmation's primary action (CardControlsCallback 0): lock, then show the locked dialog. */
        @JvmStatic
        fun lockCardAction(fragment: CardControlsFragment): Any =
            fragment.viewModel.handleAction(HandleToggleCardLock(true, true))

        /** The locked dialog's primary action (CardControlsCallback 1): unlock, with no further dialog. */
        @JvmStatic
        fun lockedCardAction(fragment: CardControlsFragment): Any =
            fragment.viewModel.handleAction(HandleToggleCardLock(false, false))
    }

    /**
     * Scoped to this fragment, so the same instance, and its isFirstLoad flag, survives
     * configuration changes.
     */
    override val viewModel: CardControlsViewModel by viewModels()

    /**
     * Filled in by Hilt when the fragment attaches, so it is unset before then.
     */
    @Inject
    lateinit var walletCardNavigator: WalletCardNavigator

    @Inject
    lateinit var walletAtmNavigator: WalletAtmNavigator

    @Composable
    override fun ScreenContent() {
        // collectAsState recomposes this content each time the ViewModel emits a new view state.
        val state = viewModel.viewState.collectAsState().value
        // Passes the fragment itself alongside the state, and hands every UI action straight to
        // the ViewModel.
        CardControlsComposables.CardControlsContent(state, this, viewModel::handleAction)
    }

    @JavascriptInterface
    override fun hideLoader() {
        // The annotation on this override exposes it to page script; the body only runs
        // WebViewBridge's own implementation.
        super<WebViewBridge>.hideLoader()
    }

    override fun onSystemBackClick() {
        // Back does not pop anything here; it reports CloseClicked, and the receiver of the output
        // decides what happens.
        sendOutput(CardControlsOutput.CloseClicked)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A load is sent from here only when the ViewModel reports isFirstLoad as false.
        if (!viewModel.isFirstLoad) {
            viewModel.handleAction(LoadCardControls)
        }
    }

    @JavascriptInterface
    override fun postMessage(eventJson: String) {
        // The JSON arrives from page script as a raw string and reaches the ViewModel unparsed.
        viewModel.handleAction(HandlePostMessage(eventJson))
    }

    private fun launchGooglePayApp() {
        val gPayUri = Uri.parse(getString(R.string.gpay_app_url))
        val gPayIntent = Intent(Intent.ACTION_VIEW, gPayUri)
        // startActivity throws ActivityNotFoundException if no installed app handles the URI.
        startActivity(gPayIntent)
    }

    private fun navigateToAtmLimits() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        walletAtmNavigator.launchAtmCoordinator(requireActivity())
    }

    private fun showCardLockConfirmationDialog() {
        // The dialog uses the child fragment manager, so it belongs to this fragment, and only the
        // positive button sends an action to the ViewModel.
        SimpleDialog.show(
            title = getString(R.string.wallet_card_controls_card_lock_dialogue_title),
            message = getString(R.string.wallet_card_controls_card_lock_dialogue_body),
            positiveButtonText = getString(R.string.wallet_card_controls_card_lock_dialogue_primary_label),
            negativeButtonText = getString(R.string._global_cancel),
            tertiaryButtonText = getString(R.string.wallet_card_controls_card_lock_dialogue_tertiary_label),
            onPositiveButtonClick = {
                viewModel.handleAction(HandleToggleCardLock(true, true))
            },
            tag = "CardControlsFragment",
            fragmentManager = childFragmentManager,
        )
    }

    private fun showCardLockedDialog() {
        // The unlock label goes with the unlock action; OK only closes the dialog.
        SimpleDialog.show(
            title = getString(R.string.wallet_card_controls_card_locked_dialogue_title),
            message = getString(R.string.wallet_card_controls_card_locked_dialogue_body),
            positiveButtonText = getString(R.string.wallet_card_controls_card_locked_dialogue_secondary_label),
            tertiaryButtonText = getString(R.string._global_ok),
            onPositiveButtonClick = {
                viewModel.handleAction(HandleToggleCardLock(false, false))
            },
            tag = "CardControlsFragment",
            fragmentManager = childFragmentManager,
        )
    }

    private fun showErrorDialog(effect: ShowErrorDialog) {
        // The effect's dialog content is shown unchanged, tagged with this class's simple name.
        SimpleDialog.show(effect.dialogContent, childFragmentManager, tag = this.simpleNameOf())
    }

    override fun refreshWebView() {
        // Reached directly from the bridge and also from the RefreshCardControls effect.
        viewModel.handleAction(RefreshWebView)
    }

    override fun handleEffect(viewEffect: ViewEffect) {
        // The cast throws ClassCastException for any ViewEffect that is not a CardControlsEvent,
        // and each event type is routed to exactly one handler.
        when (val effect = viewEffect as CardControlsEvent) {
            is NavigateToAtmLimits -> navigateToAtmLimits()
            is LaunchGooglePayApp -> launchGooglePayApp()
            is SendOutput -> sendOutput(effect.output)
            is ShowCardLockConfirmation -> showCardLockConfirmationDialog()
            is ShowCardLocked -> showCardLockedDialog()
            is ShowErrorDialog -> showErrorDialog(effect)
            is RefreshCardControls -> refreshWebView()
        }
    }
}
