/*
 * Suspension state for a call to LoadHelper.load. Each resume stores the result, sets the label's
 * top bit, and re-enters load with this object.
 */
package v4;

import app.ui2.LoadHelper;

import kotlin.coroutines.Continuation;

public final class AddCardAction extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public AddCardAction(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoadHelper.load(null, this);
    }
}
