/*
 * Turns one untyped callback into many typed ones. Each adapter pairs a delegate with an integer
 * kind, and invoke casts the incoming value to the type that kind expects, usually wraps it in an
 * event, and passes it to the delegate. Kind 9 instead receives a lazy list scope and fills it
 * with items whose row content gets the same delegate. The suppression lets the file reach
 * Compose's internal composableLambdaInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose.screens

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusState as x_2
import app.card.NumPadErrorInput
import app.citysearch.ObjectEvent
import app.connectedaccounts.CountryCodeEvent
import app.core.repository.FeatureListContent
import app.core.repository.FeatureListItems
import com.alleria.wallet.deposit.impl.cashdeposit.map.CashDepositClusterItem as ClusterItem
import app.map.HandleClusterItemClick
import app.zalrotec.AtmFilterType
import app.zalrotec.ZalroTecComposables
import app.zalrotec.AtmMarkerItem
import app.zalrotec.HandleAtmClusterItemClick
import app.map2.HandleOfferItemClick
import app.offers.ActionEvent
import app.offers.DirectionsEvent
import app.offers.HandleWebUrlClick
import app.onboarding.orgsearch.ObjectEventAlt
import app.parcel6.ItemModel
import com.alleria.rewards.api.rewardshistory.RewardsHistoryOutput.MonthRowClicked as RewardsHistoryEvent
import app.wallet.atmlimits.BooleanEvent
import app.wallet.atmlimits.HoveredValueEvent
import app.wallet.atmlimits.SelectedValueEvent
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.models.api.profile.Address
import com.alleria.models.api.rewards.RewardsHistoryDetailedItem
import androidx.compose.foundation.lazy.LazyListScope as g_2
import wallet.instanttransfer.LearnMoreClickAction

// Helper to convert callbacks
 class CallbackAdapter(private val delegate: (Any) -> Unit, private val kind: Int) : (Any) -> Unit {
    /**
     * A value whose runtime type does not fit the cast for its kind throws ClassCastException
     * before the delegate is called. Kinds 10 to 14, 17, 20 and 24 to 26 forward the cast value
     * itself rather than an event wrapping it.
     */
    override fun invoke(value: Any) {
        // Kinds outside 0 to 28, negative ones included, fall to the else branch and are read as
        // an ItemModel click.
        when (kind) {
            0 -> delegate(NumPadError(value as NumPadErrorInput))
            1 -> delegate(HandleClusterItemClick(value as ClusterItem))
            // Kinds 2 and 3 deliver their event only when the field has focus. Otherwise the call is
            // dropped without any event.
            2 -> if ((value as x_2).isFocused) delegate(ObjectEvent)
            3 -> if ((value as x_2).isFocused) delegate(ObjectEventAlt)
            4 -> delegate(LearnMoreClickAction(value as String))
            5 -> delegate(BooleanEvent(value as Boolean))
            6 -> delegate(SelectedValueEvent(value as String))
            7 -> delegate(HoveredValueEvent(value as String))
            8 -> delegate(HandleAtmClusterItemClick(value as AtmMarkerItem))
            9 -> {
                val scope = value as g_2
                // Leading item, one item per ATM filter, then the trailing item
                with(scope) {
                    item(content = ZalroTecComposables.zalroTecScreenLambda)
                    val features = listOf(AtmFilterType.FeeFree, AtmFilterType.Open24Hours, AtmFilterType.HandicapAccessible)
                    // With three filters the count is 3, so the row content is called with indexes
                    // 0, 1 and 2. The key is null, so rows are identified by position. The same
                    // list goes to FeatureListItems and FeatureListContent, which keeps every
                    // index in range. The content lambda is built through composableLambdaInstance
                    // and cast to the item-content type that items expects.
                    items(features.size, null, FeatureListItems(4, features), composableLambdaInstance(-632812321, true, FeatureListContent(features, delegate, 2)) as @Composable LazyItemScope.(Int) -> Unit)
                    item(content = ZalroTecComposables.atmFeatureButtonLambda)
                }
            }
            10 -> delegate(value as String)
            11 -> delegate(value as String)
            12 -> delegate(value as Boolean)
            13 -> delegate(value as Boolean)
            14 -> delegate(value as Boolean)
            // Kinds 15, 16, 18, 19, 21 and 23 all yield the same HandleWebUrlClick event, so the
            // delegate cannot tell them apart.
            15 -> delegate(HandleWebUrlClick(value as String))
            16 -> delegate(HandleWebUrlClick(value as String))
            17 -> delegate(value as String)
            18 -> delegate(HandleWebUrlClick(value as String))
            19 -> delegate(HandleWebUrlClick(value as String))
            20 -> delegate(value as ActionEvent)
            21 -> delegate(HandleWebUrlClick(value as String))
            22 -> delegate(DirectionsEvent(value as Address))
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
