/*
 * Holds the state of a suspended RequestExecutor.executeFetch. The request, adapter and two view
 * models are kept in public fields across the pause.
 */
package http;

public final class ResumableFetch extends Fm.c_2 {

    public final RequestExecutor executor;
    public k4.e_2 request;
    public int label;
    public Object result;
    public Zk.b_2 adapter;
    public ConfirmationViewModel first;
    public ConfirmationViewModel second;

    public ResumableFetch(RequestExecutor requestExecutor, Fm.c_2 continuation) {
        super(continuation);
        this.executor = requestExecutor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        label |= Integer.MIN_VALUE;
        this.result = obj;
        // All four request arguments are null on resume. executeFetch continues from the values
        // stored in this frame, so those fields must be set before it pauses.
        return RequestExecutor.executeFetch(this.executor, null, null, null, null, this);
    }
}
