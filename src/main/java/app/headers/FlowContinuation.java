/*
 * Suspended state for FlowRunner.run. It holds the label, the last result, a SourceResponseBody
 * and a Buffer2 across a suspension.
 */
package app.headers;

import Dm.Continuation;

import app.ui2.FlowRunner;
import http.SourceResponseBody;
import jp.Buffer2;

public final class FlowContinuation extends Fm.ContinuationImpl {
    public Object result;
    public int label;
    public SourceResponseBody request;
    public Buffer2 handler;

    public FlowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; run is called again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return FlowRunner.run(null, this);
    }
}
