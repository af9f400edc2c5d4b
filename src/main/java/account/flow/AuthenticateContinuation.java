/*
 * Holds the suspended state of a handleStickyEvent call on a StickyEventCollector so the call can
 * be resumed. On resume, invokeSuspend stores the delivered value and calls the collector again
 * with this frame.
 */
package account.flow;

import app.event.collector.StickyEventCollector;
import com.alleria.eventhandler.api.models.Authenticate;

public final class AuthenticateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Authenticate eventMapping;
    public Object rawResult;
    public int resumeFlags;
    public final StickyEventCollector authenticator;

    public AuthenticateContinuation(StickyEventCollector stickyEventCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.authenticator = stickyEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // sign bit marks this frame as being resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        // Passing this frame back lets the resumed call read rawResult and eventMapping.
        return this.authenticator.handleStickyEvent(null, this);
    }
}
