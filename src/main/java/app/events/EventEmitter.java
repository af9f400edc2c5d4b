package app.events;

import app.creators.StickyEvent;

import com.alleria.eventhandler.api.models.None;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventEmitter {
    /**
     * Seeded with None.INSTANCE, the same value emitNone sends.
     */
    public final MutableStateFlow events = StateFlowKt.MutableStateFlow(None.INSTANCE);

    /**
     * Always returns Unit.INSTANCE; the value from emit is not passed back to the caller.
     */
    public final Unit emitEvent(StickyEvent event, ContinuationImpl targetReferenceUnit) {
        Object emit = events.emit(event, targetReferenceUnit);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }

    public final Unit emitNone(Continuation targetReferenceUnit) {
        Object emit = events.emit(None.INSTANCE, targetReferenceUnit);
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        return Unit.INSTANCE;
    }
}
