/*
 * Keeps the resume value and step of a suspended CollectorWrapper.emit call.
 */
package app.conversation2;

import app.event.collector.CollectorWrapper;

public final class ResumeTenthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CollectorWrapper wrapper;

    public ResumeTenthContinuation(CollectorWrapper wrapper, Dm.c_2 continuation) {
        super(continuation);
        this.wrapper = wrapper;
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        this.result = resumedResult;
        label |= Integer.MIN_VALUE;
        return wrapper.emit(null, this);
    }
}
