/*
 * Shows the card landing sheet, which lists benefit options, and reports its button and close taps
 * as outputs. The option list is built once inside remember. It holds three fixed entries, and one
 * more entry is put first when input.hasEwaTab is true. The title comes from valueIf, given the
 * negated allowMinorAccounts flag and the minors title resource. This screen leaves the system
 * back button unhandled: handlesSystemBackClick is false and onSystemBackClick does nothing.
 */
package com.alleria.wallet.card.impl.shared.landing

import com.alleria.wallet.card.impl.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cardlanding.CardLandingContent
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput as CardLandingEvent
import cardlanding.CardLandingOption
import cardui.Sheet
import cardui.valueIf
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.wallet.card.api.shared.landing.CardLandingInput
import com.alleria.wallet.card.api.shared.landing.CardLandingOutput

class CardLandingFragment : Hilt_CardLandingFragment<CardLandingInput, CardLandingEvent>(
    CARD_ORDER_LANDING_KEY,
) {

    /**
     * Because this is false, the system back press is not claimed by this fragment.
     */
    override val handlesSystemBackClick = false

    @Composable
    override fun ScreenContent() {
        Sheet(
            content = remember {
                val items = arrayListOf(
                    CardLandingOption(
                        iconRes = R.drawable.coin_spot_solid_m,
                        title = R.string.card_landing_earned_wage_subtitle,
                        content = StringOrResValue.ResValue(R.string.card_landing_earned_wage_body),
                    ),
                    CardLandingOption(
                        iconRes = R.drawable.card_solid_m,
                        title = R.string.card_landing_dont_pay_title,
                        content = StringOrResValue.ResValue(R.string.card_landing_dont_pay_body),
                    ),
                    CardLandingOption(
                        iconRes = R.drawable.card_high_limit_solid_m,
                        title = R.string.card_landing_invest_title,
                        content = StringOrResValue.ResValue(R.string.card_landing_invest_body),
                    ),
                )

                // Inserting at index 0 places this option ahead of the three fixed ones.
                if (input.hasEwaTab) {
                    items.add(
                        0,
                        CardLandingOption(
                            iconRes = 2131231192,
                            title = 2131886423,
                            content = StringOrResValue.ResValue(2131886424),
                        ),
                    )
                }

                CardLandingContent(
                    title = valueIf(!input.allowMinorAccounts, R.string.card_landing_title_minors),
                    options = items,
                )
            },
            onButtonClicked = { sendOutput(CardLandingOutput.ButtonClicked) },
            onCloseClicked = { sendOutput(CardLandingOutput.CloseClicked) },
        )
    }

    /**
     * This is deliberately a no-op, which matches handlesSystemBackClick being false.
     */
    override fun onSystemBackClick() = Unit

    companion object {
        const val CARD_ORDER_LANDING_KEY = "card_order_landing_key"

        /** The button's click as the shared lambda class hands it on (wallet.card.landing.CardLandingProvider kind 0). */
        @JvmStatic
        fun sendButtonClicked(fragment: CardLandingFragment): Any = fragment.sendOutput(CardLandingOutput.ButtonClicked)

        /** The close click (CardLandingProvider other kinds). */
        @JvmStatic
        fun sendCloseClicked(fragment: CardLandingFragment): Any = fragment.sendOutput(CardLandingOutput.CloseClicked)
    }
}
