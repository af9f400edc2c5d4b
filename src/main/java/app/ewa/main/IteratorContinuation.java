/*
 * Suspension frame for processStatuses. It stores the value delivered on resume, along with fields
 * for an iterator and a current element, and invokeSuspend calls processStatuses again with this
 * frame.
 */
package app.ewa.main;

import kotlin.coroutines.Continuation;
import java.util.Iterator;

public final class IteratorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NavigateToOrUpdateEwaMain current;
    public Iterator iterator;
    public Object result;
    public int stateBits;
    public final EwaMainViewModel owner;

    public IteratorContinuation(EwaMainViewModel ewaMainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // Both arguments are null, so on re-entry the method's data must come from this frame's
        // fields.
        return this.owner.processStatuses(null, null, this);
    }
}
