/*
 * Runs one suspend job of the messaging view model, chosen by kind. Kind 17 turns a
 * MessagingScreen into a destination and publishes it in owner's mutable state. Kind 18 hands an
 * analytics event to owner's processor. Any other kind throws.
 */
package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import screens.ConversationListScreen
import screens.ConversationScreen
import screens.MessagingScreen
import screens.MostRecentActiveConversation
import screens.NewConversationScreen
import zendesk.messaging.internal.ConversationDestination
import zendesk.messaging.internal.ConversationListDestination
import zendesk.messaging.internal.MessagingViewModel
import zendesk.messaging.internal.ScreenShown

/**
 * The messaging view model's jobs ([owner] the view model), by [kind]: 17 shows the screen
 * [argument] (the most recent conversation, or a new one when the user has none), 18
 * reports the analytics event [argument].
 */
class ViewModelCoroutine(
    private val owner: MessagingViewModel,
    private val argument: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * scope is unused; all work goes through owner.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            17 -> {
                // argument must be a MessagingScreen for kind 17, or the cast throws
                // ClassCastException.
                val destination = when (val screen = argument as MessagingScreen) {
                    is MostRecentActiveConversation ->
                        owner.messagingEntryPointHandler.mostRecentActiveConversationId()
                            .let { ConversationDestination(it, null) }
                    // The list screen maps to the ConversationListDestination object and carries
                    // no id.
                    ConversationListScreen -> ConversationListDestination
                    is ConversationScreen -> ConversationDestination(screen.conversationId, null)
                    is NewConversationScreen -> ConversationDestination(null, null)
                }
                // The previous state is ignored. Each call replaces it with a fresh ScreenShown
                // whose flag is false.
                owner.mutableState.update { ScreenShown(false, destination) }
            }
            // For kind 18, argument must be an AnalyticsEvent.
            18 -> owner.analyticsProcessor.process(argument as analyticsevents.AnalyticsEvent)
            else -> throw IllegalArgumentException("ViewModelCoroutine kind $kind")
        }
    }
}
