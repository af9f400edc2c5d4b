/*
 * Keeps the suspended state of StickyEventCollector.handleStickyEvent between resumptions: the
 * saved Authenticate, the last resumed value and the label. invokeSuspend records the value, flags
 * the label and calls handleStickyEvent again with this frame.
 */
package account.updateemail.viewmodel;

import com.alleria.eventhandler.api.models.Authenticate;

import app.event.collector.StickyEventCollector;

public final class AuthenticateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Authenticate authenticate;
    public Object result;
    public int label;
    public final StickyEventCollector repository;

    /**
     * Unlike the other continuations here, it takes a kotlin.coroutines.Continuation parent.
     */
    public AuthenticateContinuation(StickyEventCollector stickyEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = stickyEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit follows Kotlin's suspend convention for marking a frame that is
        // being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.handleStickyEvent(null, this);
    }
}
