/*
 * Continuation for StickyEventCollector.handleStickyEvent. When resumed, invokeSuspend records the
 * value in result, sets label's top bit and re-enters handleStickyEvent with a null first argument
 * and this object, whose fields carry state across the suspension.
 */
package com.alleria.wallet.core.impl.coordinator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.event.collector.StickyEventCollector;
import com.alleria.eventhandler.api.models.StickyEvent;

public final class ChangeTabContinuation extends ContinuationImpl {
    public final StickyEventCollector collector;
    public Object result;
    public int label;
    public StickyEvent.ChangeTab changeTab;

    public ChangeTabContinuation(StickyEventCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.collector.handleStickyEvent(null, this);
    }
}
