/*
 * Suspension frame for the collector's handleStickyEvent. It keeps an Authenticate value and the
 * result delivered on resume. invokeSuspend calls handleStickyEvent again with this frame.
 */
package wallet.addcard.viewmodel;

import com.alleria.eventhandler.api.models.Authenticate;
import app.event.collector.StickyEventCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AuthenticateContinuation extends ContinuationImpl {
    public Authenticate authenticate;
    public Object result;
    public int stateBits;
    public final StickyEventCollector owner;

    public AuthenticateContinuation(StickyEventCollector stickyEventCollector, Continuation completion) {
        super(completion);
        this.owner = stickyEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // The event argument is null on re-entry, so the saved Authenticate field must supply it.
        return this.owner.handleStickyEvent(null, this);
    }
}
