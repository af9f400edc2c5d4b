package app.events

import com.alleria.eventhandler.api.models.StickyEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The Kotlin face of EventEmitter: its emitting calls as suspend functions (EventEmitter is Java
 * and takes the continuation as a plain parameter, which Kotlin callers can't pass).
 */
abstract class StickyEventSource {
    /** The current sticky event; None once it has been handled. */
    protected abstract fun stickyEvents(): MutableStateFlow<StickyEvent>

    /** Clears the sticky event (sets None); EventEmitter implements it. */
    abstract suspend fun emitNone()

    /** Sets [event] as the current sticky event; collectors of the events receive it. */
    suspend fun emitEvent(event: StickyEvent) {
        stickyEvents().emit(event)
    }

    /** The same as [emitEvent], under the name the home and workplace screens use. */
    suspend fun post(event: StickyEvent) {
        stickyEvents().emit(event)
    }
}
