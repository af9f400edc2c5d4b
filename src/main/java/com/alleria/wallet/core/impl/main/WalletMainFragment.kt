/*
 * Hosts the wallet landing screen. It draws the view model's state with Compose and forwards every
 * screen action, lifecycle event and outside call to the view model as an action. View effects
 * come back through handleEffect and become fragment work: emitting an output or showing an error
 * dialog.
 */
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
import androidx.compose.runtime.collectAsState
import app.coordinator.ViewEffect
import util.postponeEnterTransitionUntilDrawn
import walletui.WalletLandingScreen

@AndroidEntryPoint
internal class WalletMainFragment :
    Hilt_WalletMainFragment<WalletMainInput, WalletMainIntent>(WALLET_MAIN_KEY),
    ViewEffectHandler {

    override val viewModel: WalletMainViewModel by viewModels()

    @Composable
    override fun ScreenContent() {
        // Reading the state through this delegate subscribes the composable to the flow, so each
        // new view state redraws the landing screen.
        val viewState by viewModel.viewState.collectAsState()
        // The action callback is remembered per view model instance, so every recomposition passes
        // the same function reference instead of a new lambda.
        WalletLandingScreen(
            state = viewState,
            handleAction = remember(viewModel) { viewModel::postAction },
        )
    }

    override fun onSystemBackClick() {}

    override fun handleEffect(viewEffect: ViewEffect) {
        // SendOutput returns right after handing the output to the base class; error dialogs go
        // into the child fragment manager, tagged with this class's simple name.
        when (val effect = viewEffect) {
            is SendOutput -> return sendOutput(effect.output)
            is ShowErrorDialog -> {
                SimpleDialog.show(
                    effect.dialogContent,
                    childFragmentManager,
                    WalletMainFragment::class.java.simpleName,
                )
            }
        }
    }

    /**
     * Goes with the empty onSystemBackClick above: the fragment does not take over system back
     * presses.
     */
    override val handlesSystemBackClick = false

    /**
     * Lets code outside the fragment reload the card account and the activity cards.
     */
    fun updateCardInfoAndActivityCards() {
        viewModel.postAction(CardActionState)
    }

    fun removeActivityCard(key: ActionType) {
        viewModel.postAction(RemoveCardActivity(key = key))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransitionUntilDrawn(view, this)
        eventTracker.trackEvent("wallet:walletHome|root:pageview")
    }

    override fun onPause() {
        super.onPause()
        viewModel.postAction(ConfirmedTotal)
    }

    companion object {
        internal const val WALLET_MAIN_KEY = "wallet_main_key"
    }
}
