/*
 * Continuation frame for SuspendWorker.fetchWallet: it records the resumed value and state label,
 * then calls fetchWallet again with this frame as the continuation.
 */
package app.continuation3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepB extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendWorker owner;
    public SuspendStepB(SuspendWorker suspend, ContinuationImpl continuation) {
        super(continuation);
        owner = suspend;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags a resumption, so fetchWallet continues from this frame rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWallet(null, null, null, this);
    }
}
