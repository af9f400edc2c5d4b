/*
 * Turns many kinds of UI callback arguments into calls on one callback. The integer type fixed at
 * construction chooses how each argument is cast and, in most branches, wrapped in an event or
 * action object before it is passed on. A few branches filter instead, dropping input that does
 * not qualify.
 */
package app.map2

import androidx.core.text.isDigitsOnly
import app.graphics.GraphicState
import app.graphics.Unloaded
import app.graphics.Loaded
import app.graphics.Failed
import app.graphics.Pending
import app.card.NumPadError
import app.location.OfferMapItem
import app.location.HandleOfferInfoClick
import app.location.HandleClusterClick
import app.rewards2.HandleSearchValueChange
import app.terms.HandleLinkClick
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem as ClusterItemBase
import com.joinforage.forage.android.ui.ForagePINEditText as ForagePinEditText
import scroll.ScrollStateData
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.focus.FocusState
import app.savings.ContributionFrequency
import com.alleria.account.statements.impl.create.StartDateSelected
import com.alleria.account.statements.impl.create.EndDateSelected
import com.alleria.ewa.core.impl.main.ComposerScope as EwaMainScrollAction
import com.alleria.scanner.impl.barcodescanner.HandleBarcodeScan
import com.alleria.signature.impl.HandleTermsClick
import com.alleria.wallet.card.impl.cardcontrols.HandleToggleCardLock
import com.alleria.wallet.core.impl.main.UpdateLazyColumnScrollStateData
import com.alleria.wallet.valsavex.impl.pinentry.SetForagePinEditText
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsAmount
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsEnabledState
import com.alleria.wallet.savings.impl.autocontributions.HandleFrequencyChange
import java.time.LocalDate
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

/**
 * One instance serves one source because its type never changes; an argument of the wrong class
 * for that type makes the cast throw ClassCastException.
 */
class EventForwarder(private val callback: (Any?) -> Any?, private val type: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any type outside 0 to 25 falls to the else branch, which wraps the argument as a lazy
        // column scroll state update.
        when (type) {
            0 -> callback(HandleOfferItemClick((p1 as OfferMapItem).offer))
            1 -> {
                // A null cluster item is not forwarded, but true is still returned; this is the
                // only branch whose result differs from Unit.
                p1 as ClusterItemBase?
                p1?.let { callback(it) }
                return true
            }
            2 -> callback(HandleOfferInfoClick((p1 as OfferMapItem).offer))
            3 -> callback(HandleClusterClick(p1 as Cluster<OfferMapItem>))
            4 -> callback(HandleSearchValueChange(p1 as TextFieldValue))
            5 -> callback(p1 as TextFieldValue)
            // Only the focused flag reaches the callback, not the whole FocusState.
            6 -> callback((p1 as FocusState).isFocused)
            7 -> callback(p1 as Boolean)
            // Because of the nullable cast, a null date is let through and wrapped in the event
            // instead of throwing.
            8 -> callback(StartDateSelected(p1 as LocalDate?))
            9 -> callback(EndDateSelected(p1 as LocalDate?))
            10 -> callback(EwaMainScrollAction(p1 as ScrollStateData))
            11 -> callback(HandleBarcodeScan(p1 as String))
            12 -> callback(HandleTermsClick(p1 as String))
            // The second argument is always false from this path.
            13 -> callback(HandleToggleCardLock(p1 as Boolean, false))
            14 -> callback(SetForagePinEditText(p1 as ForagePinEditText))
            15 -> callback(p1 as NumPadError)
            16 -> callback(AutoContributionsAmount(p1 as LocalDate?))
            17 -> callback(HandleFrequencyChange(p1 as ContributionFrequency))
            18 -> callback(AutoContributionsEnabledState(p1 as Int?))
            19 -> callback(HandleLinkClick(p1 as String))
            20 -> {
                // Only a Loaded state is forwarded; Unloaded, Failed and Pending states are
                // dropped.
                when (val graphicState = p1 as GraphicState) {
                    is Unloaded -> {}
                    is Loaded -> callback?.invoke(graphicState)
                    is Failed -> {}
                    is Pending -> {}
                }
            }
            21 -> {
                p1 as Boolean
                MessagingActivity.t
                callback?.invoke(p1)
            }
            22 -> callback(p1 as String)
            23 -> callback(p1 as Boolean)
            24 -> {
                p1 as String
                // Forwards only all-digit input of at most four characters: "1234" passes, while
                // "12345" and "12a4" are dropped, so the callback never sees longer or non-numeric
                // text.
                if (p1.isDigitsOnly() && p1.length <= 4) {
                    callback(p1)
                }
            }
            25 -> callback(p1 as String)
            else -> callback(UpdateLazyColumnScrollStateData(p1 as ScrollStateData))
        }
        // The callback's result is discarded, and every type except 1 reports Unit.
        return Unit
    }

}
