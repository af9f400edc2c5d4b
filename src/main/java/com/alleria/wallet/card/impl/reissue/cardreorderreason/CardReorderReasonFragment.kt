/*
 * Shows a single-choice dialog of four card reorder reasons and reports what the user did to the
 * host as an output under CARD_REORDER_REASON_KEY. The composable builds the title, heading and
 * button text from string resources and hands the shared options list to OptionsDialog. A
 * selection goes to onContinue, which maps the option's index to a CardReorderReason and sends
 * Continue. Close, the dialog's back action and system back each send their own output. The
 * input's showBack flag only decides whether the dialog gets a back callback, so system back sends
 * BackClicked even when showBack is false.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason

import androidx.compose.runtime.Composable
import com.alleria.wallet.card.impl.R
import app.config.AppFlavor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.collections.immutable.persistentListOf
import account.model.CardReorderReason
import app.ui2.OptionsDialog
import util.takeIfTrue

@AndroidEntryPoint
internal class CardReorderReasonFragment :
    Hilt_CardReorderReasonFragment<CardReorderReasonInput, CardReorderReasonOutput>(CARD_REORDER_REASON_KEY) {

    @Composable
    override fun ScreenContent() {
        // For the flavor checked here, the title string takes a second string resource as a format
        // argument; every other flavor gets the plain title.
        val title = if (appConfiguration.flavor == AppFlavor.UberProCard) {
            getString(R.string.card_order_card_reason_title_biz, getString(R.string.cmm_biz))
        } else {
            getString(R.string.card_order_card_reason_title)
        }
        val heading = getString(R.string.card_order_card_reason_heading)
        val buttonTitle = getString(R.string.cmm_continue)
        val showBack = input.showBack
        OptionsDialog(
            title = title,
            options = options,
            subHeading = heading,
            buttonTitle = buttonTitle,
            onClose = { sendOutput(output = CardReorderReasonOutput.CloseClicked) },
            onOptionSelected = ::onContinue,
            // The back action is only offered when the input asks for it
            onBack = showBack.takeIfTrue { sendOutput(output = CardReorderReasonOutput.BackClicked) }
        )
    }

    override fun onSystemBackClick() {
        sendOutput(CardReorderReasonOutput.BackClicked)
    }

    /**
     * The index constants must follow the order of options below: selection 2 is the third pair,
     * damaged, and sends DAMAGED. Any index outside 0 to 3 makes the when yield null, so nothing
     * is sent.
     */
    fun onContinue(selection: Int) {
        when (selection) {
            LOST_INDEX -> CardReorderReason.LOST
            STOLEN_INDEX -> CardReorderReason.STOLEN
            DAMAGED_INDEX -> CardReorderReason.DAMAGED
            UNAUTHORIZED_TRANSACTIONS_INDEX -> CardReorderReason.UNAUTHORIZED_TRANSACTIONS
            else -> null
        }?.let {
            sendOutput(CardReorderReasonOutput.Continue(it))
        }
    }

    companion object {
        const val CARD_REORDER_REASON_KEY = "card_reorder_reason_key"

        private const val LOST_INDEX = 0
        private const val STOLEN_INDEX = 1
        private const val DAMAGED_INDEX = 2
        private const val UNAUTHORIZED_TRANSACTIONS_INDEX = 3

        /**
         * Each pair is a label string and an icon drawable, in the order the index constants
         * assume.
         */
        private val options = persistentListOf(
            R.string.card_order_card_reason_option_lost to R.drawable.wallet_ic_lost,
            R.string.card_order_card_reason_option_stolen to R.drawable.ic_stolen,
            R.string.card_order_card_reason_option_damaged to R.drawable.ic_damaged,
            R.string.scotland_virtual_card_reason_option_unauthorized_transactions to R.drawable.ic_unauthorized
        )
    }
}
