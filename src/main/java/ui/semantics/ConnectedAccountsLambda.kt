/*
 * Implements a one-argument function whose behaviour is fixed by kind when the object is built.
 * Each call casts its argument to the type that kind expects, so a null or wrong-typed argument
 * throws. After the cast, a branch does one of three things: it sets fields on the argument and
 * returns Unit, it returns the argument unchanged, or it builds and returns a new object. The
 * branches that set fields configure a Compose semantics receiver, a navigation builder or a JSON
 * builder.
 */
package ui.semantics

import agreement.AgreementCompanion
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import cards.CardActionState
import cards.CardOrderState
import cards.ConfirmedTotal
import cards.ValsaVexLandingAction
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsFragment
import com.alleria.account.connectedaccounts.impl.coordinator.ConnectedAccountsCoordinatorActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.navigation.api.state.NoInput
import kotlinx.serialization.json.JsonBuilder as JsonConfig
import conversation.ConversationScreenState
import conversation.ConversationStore
import conversation.StoreHandler
import details.DetailType
import effects.StoreEffect
import header.HeaderState
import items.ItemState
import app.navigation.IntentBuilder as CoordinatorNavigationBuilder
import app.navigation.fragments.DestinationState
import persistence.MessagingUiPersistence
import androidx.compose.ui.semantics.isTraversalGroup
import transfer.TransferState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.ui.android.conversation.header.ConversationHeaderView

// One function object per kind; each branch checks its argument's type.
class ConnectedAccountsLambda(
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 0 to 28 each have their own branch; any other value, including a negative one, falls
     * to else.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            // Sets the Boolean semantics property declared in ReplaySemantics on the receiver.
            0 -> {
                (o as SemanticsPropertyReceiver).mpReplaySensitive = true
                return Unit
            }
            1 -> {
                // Like kinds 2 to 6, 9, 10, 16 to 19 and 24 to 26, this branch's only effect is
                // the type check before returning Unit.
                o as CardActionState
                return Unit
            }
            2 -> {
                o as String
                return Unit
            }
            3 -> {
                o as CardOrderState
                return Unit
            }
            4 -> {
                o as List<*>
                return Unit
            }
            5 -> {
                o as ConfirmedTotal
                return Unit
            }
            6 -> {
                o as String
                return Unit
            }
            // Returns the argument itself once it passes the cast, as kinds 11, 21, 22, 27 and the
            // else branch also do.
            7 -> return o as ConfirmedTotal
            8 -> {
                o as AgreementCompanion
                // The argument is only type-checked; the result is a fresh AgreementCompanion that
                // does not depend on it.
                return AgreementCompanion(DetailType(19))
            }
            9 -> {
                o as List<*>
                return Unit
            }
            10 -> {
                o as List<*>
                return Unit
            }
            11 -> return o as ValsaVexLandingAction
            12 -> {
                // Points the builder at the coordinator activity, uses the Present animation and
                // passes NoInput.
                val builder = o as CoordinatorNavigationBuilder
                builder.activityClass = ConnectedAccountsCoordinatorActivity::class.java
                builder.animation = AnimationType.Present
                builder.input(NoInput)
                return Unit
            }
            // Marks the receiving semantics node as a traversal group.
            13 -> {
                (o as SemanticsPropertyReceiver).isTraversalGroup = true
                return Unit
            }
            // Wraps the store in a new StoreEffect; kind 15 wraps it the same way in a
            // StoreHandler.
            14 -> return StoreEffect(o as ConversationStore, 28)
            15 -> return StoreHandler(o as ConversationStore, 0)
            16 -> {
                o as Boolean
                return Unit
            }
            17 -> {
                o as Double
                return Unit
            }
            18 -> {
                o as String
                return Unit
            }
            19 -> {
                o as String
                return Unit
            }
            // Builds a copy of the persistence object through copyOf instead of changing the
            // argument.
            20 -> return MessagingUiPersistence.copyOf(o as MessagingUiPersistence, "", null, 5)
            21 -> {
                ConversationScreenView.t
                return o as ConversationScreenState
            }
            22 -> {
                ConversationHeaderView.d
                return o as HeaderState
            }
            23 -> {
                ConnectedAccountsCoordinatorActivity.stableFlags
                // Sets the destination's fragment class to ConnectedAccountsFragment and gives it
                // NoInput.
                val builder = o as DestinationState
                builder.fragmentClass = ConnectedAccountsFragment::class.java
                builder.input(NoInput)
                return Unit
            }
            24 -> {
                o as SemanticsPropertyReceiver
                return Unit
            }
            25 -> {
                o as SemanticsPropertyReceiver
                return Unit
            }
            26 -> {
                o as SemanticsPropertyReceiver
                return Unit
            }
            27 -> return o as TransferState
            // Turns on lenient parsing in the JSON builder it receives.
            28 -> {
                (o as JsonConfig).isLenient = true
                return Unit
            }
            else -> return o as ItemState
        }
    }
}
