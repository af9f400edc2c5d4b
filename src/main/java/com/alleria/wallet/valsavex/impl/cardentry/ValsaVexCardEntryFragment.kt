package com.alleria.wallet.valsavex.impl.cardentry

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import com.alleria.navigation.api.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import ui.ValsaVexCardEntryScreen
import util.onlyIf

/**
 * EBT Cash Card Entry Screen Fragment
 *
 * Compose-based screen where the user enters an EBT card number.
 */
@AndroidEntryPoint
class ValsaVexCardEntryFragment : Hilt_ValsaVexCardEntryFragment<ValsaVexCardEntryInput, ValsaVexCardEntryOutput>(
    EBT_CASH_CARD_ENTRY_KEY
) {

    /**
     * ValsaVexCoordinatorActivity registers its result listener under this constant, so this
     * fragment's outputs reach the coordinator's view model under the same key.
     */
    companion object {
        const val EBT_CASH_CARD_ENTRY_KEY = "ebt_cash_card_entry_key"

        /** The screen's back action (FragmentLambda 0). */
        @JvmStatic
        fun handleBackClick(fragment: ValsaVexCardEntryFragment): Any =
            fragment.sendOutput(ValsaVexCardEntryOutput.BackClicked)

        /** The screen's close action (FragmentLambda 1). */
        @JvmStatic
        fun handleCloseClick(fragment: ValsaVexCardEntryFragment): Any =
            fragment.sendOutput(ValsaVexCardEntryOutput.CloseClicked)
    }

    /**
     * System back always sends BackClicked, even when showBack hides the on-screen back action.
     */
    override fun onSystemBackClick() {
        sendOutput(ValsaVexCardEntryOutput.BackClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs each time the view is recreated, so the page view is tracked again on
        // each new view.
        eventTracker.trackEvent("valsaVex:addCard|cardInfo:pageview")
    }

    @Composable
    override fun ScreenContent() {
        val input = this.input

        ValsaVexCardEntryScreen(
            // The back action is only handed to the screen when the back button should be shown
            onlyIf(input.showBack) { sendOutput(ValsaVexCardEntryOutput.BackClicked) },
            { sendOutput(ValsaVexCardEntryOutput.CloseClicked) },
            { cardNumber -> sendOutput(ValsaVexCardEntryOutput.ContinueClicked(cardNumber)) }
        )
    }
}
