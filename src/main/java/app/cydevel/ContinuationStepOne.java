/*
 * Resumption frame for CydeVelRepository.getKycStatus: invokeSuspend stores the value the
 * coroutine was resumed with in result, marks the top bit of label, and calls getKycStatus again
 * with this object as its continuation.
 */
package app.cydevel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepOne extends ContinuationImpl {
    public Object result;
    public int label;
    public final CydeVelRepository owner;

    public ContinuationStepOne(final CydeVelRepository owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getKycStatus(null, this);
    }
}
