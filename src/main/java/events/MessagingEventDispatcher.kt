package events

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Tells the messaging screens which conversation was started or opened: each dispatched id goes to
 * the collectors of [conversationEvents] (an id nobody collects yet is kept until the buffer is full).
 */
class MessagingEventDispatcher @Inject constructor() {
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val conversationEvents: SharedFlow<String> = events.asSharedFlow()

    fun dispatch(conversationId: String) {
        events.tryEmit(conversationId)
    }

    private val messagingEventFlow = MutableSharedFlow<MessagingEvent>(extraBufferCapacity = 16)

    /** The messaging events of the screens (zendesk.messaging.internal.MessagingViewModel sends them). */
    val messagingEvents: SharedFlow<MessagingEvent> = messagingEventFlow.asSharedFlow()

    /** Hands a messaging event to the collectors of [messagingEvents]. */
    val onEvent: (MessagingEvent) -> Unit = { messagingEventFlow.tryEmit(it) }
}
