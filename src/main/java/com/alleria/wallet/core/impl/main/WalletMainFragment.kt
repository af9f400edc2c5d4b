package com.alleria.wallet.core.impl.main

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.models.api.wallet.ActionType
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.fragments.ViewEffectHandler
import ui.collectAsState
import ui.dialogTag
import util.postponeEnterTransitionUntilDrawn
import walletui.WalletLandingScreen

@AndroidEntryPoint
internal class WalletMainFragment :
    Hilt_WalletMainFragment<WalletMainInput, WalletMainIntent>(WALLET_MAIN_KEY),
    ViewEffectHandler {

    override val viewModel: WalletMainViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        val viewState by viewModel.viewState.collectAsState()
        // remember(viewModel) keeps one function reference across recompositions, so the screen is
        // not handed a new lambda on every state change.
        WalletLandingScreen(
            state = viewState,
            handleAction = remember(viewModel) { viewModel::handleAction },
        )
    }

    /**
     * Empty body, so a system back click triggers nothing from this fragment.
     */
    override fun onSystemBackClick() {}

    override fun handleEffect(effect: WalletMainNavigation) {
        when (effect) {
            is WalletMainNavigation.SendOutput -> return sendOutput(effect.output)
            is WalletMainNavigation.ShowErrorDialog -> {
                // Using childFragmentManager ties the dialog to this fragment's lifecycle rather
                // than the activity's.
                SimpleDialog.show(
                    effect.dialogContent,
                    childFragmentManager,
                    dialogTag(),
                )
            }
        }
    }

    override val handlesSystemBackClick = false

    /**
     * Lets code outside the fragment queue a CardOrderState action.
     */
    fun updateCardInfoAndActivityCards() {
        viewModel.postAction(CardOrderState)
    }

    fun removeActivityCard(key: ActionType) {
        viewModel.postAction(RemoveCardActivity(key = key))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the view is drawn, so it never starts on an empty
        // frame.
        postponeEnterTransitionUntilDrawn(view, this)
        // Runs on every view creation, so returning from the back stack logs another page view.
        eventTracker.trackEvent("wallet:walletHome|root:pageview")
    }

    override fun onPause() {
        super.onPause()
        // Posted on every pause, including when the app goes to the background.
        viewModel.postAction(ConfirmedTotal)
    }

    companion object {
        internal const val WALLET_MAIN_KEY = "wallet_main_key"
    }
}
