/*
 * Keeps the suspended progress of EncryptedPreferencesStore.refreshSession, with two strings held
 * in L$0 and L$1; resuming marks state's sign bit and re-enters refreshSession with this
 * continuation.
 */
package app.datastore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PutStringContinuation extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Object result;
    public int state;
    public final EncryptedPreferencesStore this$0;

    public PutStringContinuation(EncryptedPreferencesStore _this, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.refreshSession(null, null, this);
    }
}
