/*
 * Saved progress of EncryptedPreferenceFlow.emit; resuming stores the result and re-enters emit
 * with itself as the continuation.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueEmitContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final EncryptedPreferenceFlow this$0;

    public ValueEmitContinuation(EncryptedPreferenceFlow _this, Continuation $completion) {
        super($completion);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit flags a resume, so emit restores its state from here rather than from the
        // null value.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
