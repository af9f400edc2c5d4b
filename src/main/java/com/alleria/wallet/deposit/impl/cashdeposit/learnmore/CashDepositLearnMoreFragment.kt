/*
 * Shows the cash deposit learn-more screen and turns its clicks into outputs. The close button and
 * system back both send CloseClicked, and get started sends GetStartedClicked. Learn more sends no
 * output: it opens a URL from string resources through the injected CustomTabsLauncher. The enter
 * transition is held back until the view is drawn.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.learnmore

import com.alleria.uberprocard.R
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import customtabs.CustomTabsLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import learnmore.Content
import util.postponeEnterTransitionUntilDrawn

/**
 * A fragment for the cash deposit learn more flow.
 */
@AndroidEntryPoint
internal class CashDepositLearnMoreFragment : Hilt_CashDepositLearnMoreFragment<NoInput, CashDepositLearnMoreOutput>(CASH_DEPOSIT_LEARN_MORE_KEY) {

    companion object {
        const val CASH_DEPOSIT_LEARN_MORE_KEY = "cash_deposit_learn_more_key"

        /** The close click as the shared lambda class hands it on (transactions.ui.CashDepositLearnMoreAction kind 0). */
        @JvmStatic
        fun onCloseClicked(fragment: CashDepositLearnMoreFragment): Any = fragment.sendOutput(CashDepositLearnMoreOutput.CloseClicked)

        /** The get started click (CashDepositLearnMoreAction kind 1). */
        @JvmStatic
        fun onGetStartedClicked(fragment: CashDepositLearnMoreFragment): Any = fragment.sendOutput(CashDepositLearnMoreOutput.GetStartedClicked)

        /** The learn more click (CashDepositLearnMoreAction other kinds): opens the page, sends nothing. */
        @JvmStatic
        fun onLearnMoreClicked(fragment: CashDepositLearnMoreFragment): Any = fragment.launchLearnMoreIntent()
    }

    /**
     * Hilt fills this in when the fragment attaches; reading it earlier throws, so learn-more
     * clicks rely on the fragment already being attached.
     */
    @Inject
    lateinit var intentLauncher: CustomTabsLauncher

    /**
     * requireActivity throws if the fragment is detached, so this must only run while the screen
     * is showing.
     */
    private fun launchLearnMoreIntent() {
        intentLauncher.launchUrl(
            requireActivity(),
            getString(R.string.cash_deposit_learn_more_url),
            false,
        )
    }

    @Composable
    override fun ScreenContent() {
        Content(
            onCloseClick = {
                sendOutput(CashDepositLearnMoreOutput.CloseClicked)
            },
            onGetStartedClick = {
                sendOutput(CashDepositLearnMoreOutput.GetStartedClicked)
            },
            onLearnMoreClick = {
                launchLearnMoreIntent()
            },
        )
    }

    /**
     * Back is handled like the close button, so a caller only has to handle the one CloseClicked
     * output for leaving.
     */
    override fun onSystemBackClick() {
        sendOutput(CashDepositLearnMoreOutput.CloseClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the super call, once the view exists, with this fragment passed in.
        view.postponeEnterTransitionUntilDrawn(this)
    }

}
