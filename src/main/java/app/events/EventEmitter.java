/*
 * Keeps two event streams: a sticky MutableStateFlow of StickyEvent that starts at None and is
 * handed to the StickyEventSource base through stickyEvents, and a non-replaying shared flow of
 * timestamped AppEventRecord values. emitEvent and emitNone write the sticky state, while
 * postAppEvent feeds the flow that observeEvents exposes.
 */
package app.events;

import com.alleria.eventhandler.api.models.StickyEvent;

import com.alleria.eventhandler.api.models.None;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventEmitter extends StickyEventSource {
    /**
     * As a StateFlow it holds only the latest event and skips an emit equal to the current value,
     * so two equal events in a row reach collectors once.
     */
    public final MutableStateFlow<StickyEvent> events = StateFlowKt.MutableStateFlow(None.INSTANCE);

    public final Unit emitEvent(StickyEvent event, ContinuationImpl targetReferenceUnit) {
        Object emit = events.emit(event, targetReferenceUnit);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    @Override
    protected final MutableStateFlow<StickyEvent> stickyEvents() {
        return events;
    }

    /**
     * The app-wide events (foreground/background, log-in and log-out steps) from the moment of
     * subscription; nothing is replayed. The newest 16 wait for slow collectors.
     */
    private final MutableSharedFlow<AppEventRecord> appEvents =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public final Flow<AppEventRecord> observeEvents() {
        return appEvents;
    }

    /** Tells the observers of observeEvents about [event]; never suspends. */
    public final void postAppEvent(AppEvent event) {
        // Each record is stamped with wall-clock milliseconds at the moment of posting; with no
        // subscribers the record is simply dropped, since the replay count is 0.
        appEvents.tryEmit(new AppEventRecord(event, System.currentTimeMillis()));
    }

    @Override
    public final Unit emitNone(Continuation targetReferenceUnit) {
        // Resets the sticky state to None, so collectors that start afterwards no longer see the
        // previous event.
        Object emit = events.emit(None.INSTANCE, targetReferenceUnit);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
