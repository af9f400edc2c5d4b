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
}
