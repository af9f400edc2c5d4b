package app.compose.screens

import cards.CardNetworks
import com.alleria.androidextensions.api.util.`StringOrResValue$ResValue`
import com.alleria.androidextensions.api.util.`StringOrResValue$StringValue`
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.monetaryinput.api.FundSourceValues
import strings.TextValue

/**
 * Updates the transfer view state with the fund source built from an existing card.
 */
class CardExistStateUpdater(@JvmField val card: TabaPayCardInfo.CardExist) : (Any?) -> Any? {

    /**
     * The title combines the card number, formatted through a string resource, with the card
     * label. The network icon is chosen from the same number.
     */
    override fun invoke(o: Any?): Any? {
        val viewState = o as TransferViewState
        val formatArgs = arrayOfNulls<String>(1)
        val card = this.card
        val cardNumber = card.cardNumber
        formatArgs[0] = cardNumber
        val numberValue = `StringOrResValue$ResValue`(formatArgs, 2131886968)
        val cardLabel = card.cardLabel
        val values = listOf<TextValue>(numberValue, `StringOrResValue$StringValue`(cardLabel))
        val title = `StringOrResValue$ResValue`(2131886969, 4, null, values)
        val networkIcon = CardNetworks.networkIcon(cardNumber, true)
        // Builds a new state through copy and leaves viewState itself unchanged.
        return TransferViewState.copy(viewState, false, FundSourceValues(title, networkIcon, null, null, true, 24), 894)
    }
}
