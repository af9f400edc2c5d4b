/*
 * Resumption frame for CydeVelRepository.getKycUris: invokeSuspend saves the resumed value in
 * result, sets the sign bit of label to mark the re-entry, and calls getKycUris with this object.
 */
package app.cydevel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final CydeVelRepository owner;

    public ContinuationStepTwo(final CydeVelRepository owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getKycUris(this);
    }
}
