/*
 * Holds the state of a suspended RequestExecutor.executeCall. Resuming re-enters executeCall with
 * this frame.
 */
package http;

public final class ResumableCall extends Fm.c_2 {

    public final RequestExecutor executor;
    public int label;
    public Object result;
    public jp.j_2 buffer;

    public ResumableCall(RequestExecutor requestExecutor, Fm.c_2 continuation) {
        super(continuation);
        this.executor = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The sign bit marks the frame as resumed, and the call's result is stored on the next
        // line. executeCall receives null for its second argument because the frame carries the
        // state.
        label |= Integer.MIN_VALUE;
        this.result = obj;
        return RequestExecutor.executeCall(this.executor, null, this);
    }
}
