/*
 * Continuation frame for AgreementCompanion.scroll. invokeSuspend saves the resumed value, sets
 * the sign bit of stateBits, and calls scroll(null, null, this); the companion field is not
 * touched.
 */
package app.scroll;

import Eq.AgreementCompanion;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation2 extends ContinuationImpl {
    public Object value;
    public int stateBits;
    public final AgreementCompanion owner;
    public AgreementCompanion companion;

    public ScrollContinuation2(AgreementCompanion owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        stateBits |= Integer.MIN_VALUE;

        return owner.scroll(null, null, this);
    }
}
