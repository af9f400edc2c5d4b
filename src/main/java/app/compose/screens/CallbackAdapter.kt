@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.screens

import app.connectedaccounts.CountryCodeEvent
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem as ClusterItem
import app.map.HandleClusterItemClick
import app.map2.HandleOfferItemClick
import app.offers.ActionEvent
import app.offers.HandleWebUrlClick
import app.parcel6.ItemModel
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput.MonthRowClicked as RewardsHistoryEvent
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import wallet.instanttransfer.LearnMoreClickAction

// Helper to convert callbacks
 class CallbackAdapter(private val delegate: (Any) -> Unit, private val kind: Int) : (Any) -> Unit {
    /**
     * The kind number picks the event each value is wrapped in. Every cast is unchecked, so a
     * value of the wrong type for its kind throws ClassCastException. Any kind not listed
     * falls to the last branch and is cast to ItemModel.
     */
    override fun invoke(value: Any) {
        when (kind) {
            // Kinds 0, 2, 3, 5-9 and 22 (events and classes in no file, built by no app file) were left out
            // under the lead's ruling (a)/(g).
            1 -> delegate(HandleClusterItemClick(value as ClusterItem))
            4 -> delegate(LearnMoreClickAction(value as String))
            // Kinds with identical bodies must keep their separate numbers, because callers choose
            // behaviour by number alone.
            10 -> delegate(value as String)
            11 -> delegate(value as String)
            12 -> delegate(value as Boolean)
            13 -> delegate(value as Boolean)
            14 -> delegate(value as Boolean)
            15 -> delegate(HandleWebUrlClick(value as String))
            16 -> delegate(HandleWebUrlClick(value as String))
            17 -> delegate(value as String)
            18 -> delegate(HandleWebUrlClick(value as String))
            19 -> delegate(HandleWebUrlClick(value as String))
            20 -> delegate(value as ActionEvent)
            21 -> delegate(HandleWebUrlClick(value as String))
            23 -> delegate(HandleWebUrlClick(value as String))
            24 -> delegate(value as Boolean)
            25 -> delegate(value as Boolean)
            26 -> delegate(value as String)
            27 -> delegate(CountryCodeEvent(value as CountryCode))
            28 -> delegate(RewardsHistoryEvent(value as RewardsHistoryDetailedItem))
            else -> delegate(HandleOfferItemClick(value as ItemModel))
        }
    }
}
