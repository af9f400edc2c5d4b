/*
 * Turns one integer kind into one of thirty bodies, each of which casts the stored target and the
 * invoked argument to the types it expects. Kinds 0 to 15 read a result or action and append
 * events to the argument's EventList, mostly by checking whether a result is PersistedUserResult
 * or Failure. Kinds 18, 19, 24 and 25 fill a DestinationState with a fragment class and its input.
 * The remaining kinds compute a value or return a copied state holder. A kind whose target or
 * argument has another type fails with ClassCastException on the first cast.
 */
package app.conversation.action

import app.event2.ConversationAddedSuccess
import app.event2.ConversationUpdated
import app.event2.Failure
import app.event2.PersistedUserResult
import tortezo.NavigateToReorderReason
import tortezo.NavigateToReplacementCard
import chat.AudioMessage
import chat.FileMessage
import chat.GroupContent
import chat.ImageMessage
import chat.ListContent
import chat.MediaContent
import chat.MessageItem
import chat.OptionItem
import chat.TextMessage
import chat.VideoMessage
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationFragment
import com.alleria.ewa.lorranix.impl.confirmation.LorraNixConfirmationInput
import com.alleria.models.api.ewa.EwaTransaction
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment
import com.alleria.scanner.impl.barcodescanner.CallbackDispatcher
import com.alleria.securitycheck.impl.SecurityCheckStateHolder
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonFragment
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonInput
import com.alleria.wallet.card.impl.reissue.cardreorderreason.CardReorderReasonOutput
import com.alleria.wallet.card.impl.reissue.coordinator.TorteZoCoordinatorStateHolder
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardFragment
import com.alleria.wallet.card.impl.reissue.replacementcard.ReplacementCardInput
import com.alleria.wallet.valsavex.impl.landing.MappingFunction
import com.alleria.wallet.managefunds.impl.accountnumbers.AccountNumbersFragment
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorStateHolder
import com.google.android.gms.maps.model.Marker
import com.plaid.link.result.LinkSuccess
import conditional.Conditionals
import events.EventFactory
import listutils.ListUtils
import mapmarkers.MapState
import mapmarkers.MarkerItem
import mfa.MfaNotificationType
import app.navigation.fragments.DestinationState
import options.OptionLookup
import paybackflow.NavigateToConfirmation
import paybacksummary.PaybackTotalState
import plaid.PlaidLinkRequest
import preferences.MutablePreferenceStore
import resetpasscode.PasscodeEntryNavigation
import sizing.SizeProvider
import usagetracking.DailyUsageTracker

/**
 * Function whose body is selected by [kind]; each body works on [target] and the invoked argument.
 */
class EventMapper(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The unchecked-cast suppression covers the generic ArrayList<EwaTransaction> cast in kind 22,
     * which cannot be checked at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Event-appending and navigation bodies return Unit, kind 26 returns null, and the others
        // return the computed label, holder, state, size or marker item.
        return when (kind) {
            0 -> {
                val holder = target as ChatResultHolder1
                val scope = arg as EventList
                val result = holder.result
                // Only a PersistedUserResult adds an event here; any other result leaves the list
                // unchanged.
                if (result is PersistedUserResult) {
                    scope.events.add(ConversationUpdated(result.value))
                }
                Unit
            }
            1 -> {
                val holder = target as PersistedResultHolder1
                val scope = arg as EventList
                val result = holder.result
                if (result is PersistedUserResult) {
                    scope.events.add(ConversationUpdated(result.value))
                }
                Unit
            }
            2 -> {
                val holder = target as ConversationAddedResultHolder4
                val scope = arg as EventList
                val events = scope.events
                // The result is bound once so each branch sees the smart-cast type; a result that
                // is neither PersistedUserResult nor Failure adds nothing.
                when (val result = holder.result) {
                    is PersistedUserResult -> events.add(ConversationAddedSuccess(result.value))
                    is Failure -> events.add(ActionEventFactory(holder, 4).invoke())
                }
                Unit
            }
            3 -> {
                val holder = target as PersistedResultHolder
                val scope = arg as EventList
                val result = holder.result
                if (result is PersistedUserResult) {
                    scope.events.add(ConversationUpdated(result.value))
                }
                Unit
            }
            4 -> {
                val action = target as BaseUiEvent
                val scope = arg as EventList
                // The factory event is added first, and ConversationUpdated follows it only when
                // the action carries a non-null conversation.
                val factory = EventFactory(action, 29)
                val events = scope.events
                events.add(factory.invoke())
                action.conversation?.let { conversation ->
                    events.add(ConversationUpdated(conversation))
                }
                Unit
            }
            5 -> {
                val action = target as MessageSentResult
                val scope = arg as EventList
                // Events are appended in a fixed order: the factory event, then
                // ConversationUpdated, then the optional option callback.
                val factory = ActionEventFactory(action, 6)
                val events = scope.events
                events.add(factory.invoke())
                events.add(ConversationUpdated(action.conversation))
                val content = action.message.content
                // The selected option of the message content, if any
                var selected: Any? = null
                // ListContent and MediaContent delegate to OptionLookup.findSelected, but only
                // when their items are non-null. GroupContent scans every section without stopping
                // early, so the last selected OptionItem wins; for example, with selected items in
                // sections 1 and 3, the one in section 3 is used. Any other content leaves
                // selected null, and no callback is dispatched.
                when (content) {
                    is ListContent -> content.items?.let { selected = OptionLookup.findSelected(it) }
                    is MediaContent -> content.items?.let { selected = OptionLookup.findSelected(it) }
                    is GroupContent -> for (section in content.sections) {
                        for (item in section.items) {
                            if (item is OptionItem && item.isSelected) {
                                selected = item
                            }
                        }
                    }
                    else -> {}
                }
                (selected as OptionItem?)?.let { option ->
                    events.add(CallbackDispatcher(10, option, action).invoke())
                }
                Unit
            }
            6 -> {
                val holder = target as ConversationListResultHolder
                val scope = arg as EventList
                val result = holder.result
                if (result is PersistedUserResult) {
                    val page = result.value
                    // Only a page with exactly one conversation emits ConversationAddedSuccess; an
                    // empty page or a page of two or more emits nothing.
                    if (page.conversations.size == 1) {
                        scope.events.add(ConversationAddedSuccess(ListUtils.first(page.conversations)))
                    }
                }
                Unit
            }
            7 -> {
                val holder = target as StatusResultHolder
                val scope = arg as EventList
                val events = scope.events
                // Both branches pass the result itself to OutcomeEventFactory and differ only in
                // the kind given to it.
                when (val result = holder.result) {
                    is PersistedUserResult -> events.add(OutcomeEventFactory(result, 0).invoke())
                    is Failure -> events.add(OutcomeEventFactory(result, 1).invoke())
                }
                Unit
            }
            8 -> {
                val holder = target as SimpleEventHolder
                val scope = arg as EventList
                val factory = ActionEventFactory(holder, 3)
                scope.events.add(factory.invoke())
                Unit
            }
            9 -> {
                val holder = target as MappedResultHolder
                val scope = arg as EventList
                // The event choice is left to EventList.addForResult, which receives the raw
                // result and a MappingFunction.
                scope.addForResult(holder.result, MappingFunction(15))
                Unit
            }
            10 -> {
                val holder = target as UnitResultHolder
                val scope = arg as EventList
                // A success payload is replaced with Unit so the factory only sees whether the
                // call succeeded, while a Failure is passed on unchanged.
                val mapped = when (val result = holder.result) {
                    is Failure -> result
                    is PersistedUserResult -> PersistedUserResult(Unit)
                }
                val factory = OutcomeEventFactory(mapped, 2)
                scope.events.add(factory.invoke())
                Unit
            }
            11 -> {
                val holder = target as BranchResultHolder
                val scope = arg as EventList
                val events = scope.events
                // The result picks the factory kind, but the factory receives the whole holder in
                // both branches.
                when (holder.result) {
                    is PersistedUserResult -> events.add(ResultEventFactory(holder, 0).invoke())
                    is Failure -> events.add(ResultEventFactory(holder, 1).invoke())
                }
                Unit
            }
            12 -> {
                val holder = target as FailureResultHolder
                val scope = arg as EventList
                // Only a Failure result produces an event.
                if (holder.result is Failure) {
                    val factory = ActionEventFactory(holder, 9)
                    scope.events.add(factory.invoke())
                }
                Unit
            }
            13 -> {
                val holder = target as SuccessResultHolder
                val scope = arg as EventList
                // Only a PersistedUserResult produces an event.
                if (holder.result is PersistedUserResult) {
                    val factory = ActionEventFactory(holder, 5)
                    scope.events.add(factory.invoke())
                }
                Unit
            }
            14 -> {
                val holder = target as StateEventHolder
                val scope = arg as EventList
                val factory = ActionEventFactory(holder, 7)
                scope.events.add(factory.invoke())
                Unit
            }
            15 -> {
                val holder = target as ConversationUpdateResultHolder
                val scope = arg as EventList
                val events = scope.events
                when (val result = holder.result) {
                    is PersistedUserResult -> events.add(ConversationUpdated(result.value))
                    is Failure -> events.add(OutcomeEventFactory(result, 3).invoke())
                }
                Unit
            }
            16 -> {
                // Kind 16 ignores target and returns the item's label, or an empty string for any
                // MessageItem type not listed.
                when (val item = arg as MessageItem) {
                    is TextMessage -> item.label
                    is ImageMessage -> item.label
                    is FileMessage -> item.label
                    is AudioMessage -> item.label
                    is VideoMessage -> item.label
                    is OptionItem -> item.label
                    else -> ""
                }
            }
            17 -> {
                val notificationType = target as MfaNotificationType
                val holder = arg as SecurityCheckStateHolder
                // Builds a new holder from the argument's title, description, tertiary action and
                // subtitle, with the notification type taken from target.
                SecurityCheckStateHolder(
                    holder.titleRes,
                    holder.descriptionRes,
                    holder.tertiaryButtonAction,
                    holder.subtitle,
                    notificationType
                )
            }
            18 -> {
                val request = target as NavigateToReorderReason
                val navigation = arg as DestinationState
                navigation.fragmentClass = CardReorderReasonFragment::class.java
                val pushed = request.pushed
                navigation.input = CardReorderReasonInput(pushed)
                // The same pushed flag feeds both the input and the animation, and the Push
                // animation is chosen only when pushed is true.
                navigation.animation = Conditionals.valueIf(pushed, AnimationType.Push)
                Unit
            }
            19 -> {
                val request = target as NavigateToReplacementCard
                val navigation = arg as DestinationState
                // No animation is set here, so the DestinationState keeps whatever animation it
                // already had.
                navigation.fragmentClass = ReplacementCardFragment::class.java
                navigation.input = ReplacementCardInput(request.reason)
                Unit
            }
            20 -> {
                val output = target as CardReorderReasonOutput.Continue
                val holder = arg as TorteZoCoordinatorStateHolder
                // The coordinator state is not changed in place; a copy with the new reorder
                // reason is returned.
                holder.copy(reorderReason = output.reason)
            }
            // Delegates to the fragment's static click handler with the clicked string value.
            21 -> AccountNumbersFragment.onValueClicked(target as AccountNumbersFragment, arg as String)
            22 -> {
                val transactions = target as ArrayList<EwaTransaction>
                // Amounts are summed as an Int starting at 0, so an empty list yields a total of
                // 0, and amounts 150 and 250 yield 400.
                var total = 0
                for (transaction in transactions) {
                    total += transaction.amount
                }
                PaybackTotalState(total)
            }
            // Ignores the argument and returns the provider's size for the constant 40.
            23 -> (target as SizeProvider).sizeFor(40)
            24 -> {
                val request = target as NavigateToConfirmation
                val navigation = arg as DestinationState
                navigation.fragmentClass = LorraNixConfirmationFragment::class.java
                navigation.input = LorraNixConfirmationInput(request.paybackDetails)
                Unit
            }
            25 -> {
                val destination = target as PasscodeEntryNavigation
                val navigation = arg as DestinationState
                navigation.fragmentClass = PasscodeEntryFragment::class.java
                // Input, animation and nav options are all taken from the navigation request
                // unchanged.
                navigation.input = destination.input
                navigation.animation = destination.animation
                navigation.navOptions = destination.navOptions
                Unit
            }
            26 -> {
                // Kind 26 edits the store in place and returns null. Each Set value that contains
                // today's day key is replaced by a set holding only that key and counted. Every
                // other Set value is removed, and non-Set values are left alone. For example,
                // three Set entries of which two contain today leave two single-key sets, and the
                // count key is set to 2.
                val tracker = target as DailyUsageTracker
                val store = arg as MutablePreferenceStore
                val countKey = DailyUsageTracker.COUNT_KEY
                var count = 0L
                // Keeps only the set entries that contain today's key and counts them
                for ((key, value) in store.asMap()) {
                    if (value is Set<*>) {
                        // The day key is recomputed from the current time for each Set entry
                        // rather than once before the loop.
                        val today = tracker.dayKey(System.currentTimeMillis())
                        if (value.contains(today)) {
                            // java.util.Set.of builds an immutable single-element set.
                            store.set(key, java.util.Set.of(today))
                            count += 1L
                            continue
                        }
                        store.remove(key)
                    }
                }
                // With no matching entries the count key is removed instead of being stored as 0.
                if (count == 0L) {
                    store.remove(countKey)
                } else {
                    store.set(countKey, count)
                }
                null
            }
            27 -> {
                val state = target as MapState
                val marker = arg as Marker
                // Returns the first MarkerItem whose marker equals the given one, or null when no
                // item matches.
                state.items.firstOrNull { it is MarkerItem && it.marker == marker } as MarkerItem?
            }
            28 -> {
                val success = target as LinkSuccess
                val holder = arg as PlaidCoordinatorStateHolder
                // Returns a copy of the Plaid coordinator state holding the link success; the
                // argument is not modified.
                holder.copy(linkSuccess = success)
            }
            else -> {
                // Every kind outside 0 to 28 lands here and copies the request's link token and
                // account id into the Plaid coordinator state.
                val request = target as PlaidLinkRequest
                val holder = arg as PlaidCoordinatorStateHolder
                holder.copy(linkToken = request.linkToken, accountId = request.accountId)
            }
        }
    }
}
