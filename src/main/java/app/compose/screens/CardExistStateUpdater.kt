package app.compose.screens

import app.util.cardBrandIconRes
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.monetaryinput.api.FundSourceValues
import app.messaging.TextSource

/**
 * Updates the transfer view state with the fund source built from an existing card.
 */
class CardExistStateUpdater(@JvmField val card: TabaPayCardInfo.CardExist) : (Any?) -> Any? {

    /**
     * The title combines the card number, formatted through a string resource, with the card
     * label (its network). The network icon is chosen from that network.
     */
    override fun invoke(o: Any?): Any? {
        val viewState = o as TransferViewState
        val card = this.card
        val cardNumber = card.cardMask
        val formatArgs = arrayOf(cardNumber)
        val numberValue = StringOrResValue.ResValue(formatArgs, 2131886968)
        val cardLabel = card.cardNetwork
        val values = listOf<TextSource>(numberValue, StringOrResValue.StringValue(cardLabel))
        val title = StringOrResValue.ResValue(2131886969, values)
        val networkIcon = cardLabel.cardBrandIconRes(true)
        // Builds a new state through copy and leaves viewState itself unchanged.
        return viewState.copy(reload = false, fundSourceValues = FundSourceValues(title, networkIcon, iconTintRes = null, isClickable = true))
    }
}
