package chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether support chat holds messages the user hasn't read. The messaging client reports the
 * unread count through [update]; screens collect [unReadMessagesSource] to show a badge.
 */
class UnreadMessagesSource {

    sealed interface SourceState {
        /** No unread messages. */
        data object IdleZero : SourceState

        /** [count] messages wait unread. */
        data class Unread(val count: Int) : SourceState
    }

    private val state = MutableStateFlow<SourceState>(SourceState.IdleZero)

    val unReadMessagesSource: StateFlow<SourceState> = state.asStateFlow()

    fun update(unreadCount: Int) {
        state.value = if (unreadCount > 0) SourceState.Unread(unreadCount) else SourceState.IdleZero
    }
}
