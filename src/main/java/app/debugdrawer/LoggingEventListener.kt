package app.debugdrawer

import com.alleria.debugdrawer.api.logging.LoggingEvent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Collects the log lines of debuggable and alpha builds for the debug drawer. The latest
 * [REPLAY] events are kept for a drawer opened later; older ones are dropped.
 */
class LoggingEventListener {
    private val _events = MutableSharedFlow<LoggingEvent>(
        replay = REPLAY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: SharedFlow<LoggingEvent> = _events.asSharedFlow()

    fun sendEvent(event: LoggingEvent) {
        _events.tryEmit(event)
    }

    private companion object {
        const val REPLAY = 200
    }
}
