/*
 * Resumption frame for CydeVelRepository.getStoreLocations: on resume it keeps the incoming value
 * in result, sets the top bit of label and re-enters getStoreLocations, passing null for the four
 * leading arguments and itself as continuation.
 */
package app.cydevel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationStepThree extends ContinuationImpl {
    public Object result;
    public int label;
    public final CydeVelRepository owner;

    public ContinuationStepThree(final CydeVelRepository owner, Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStoreLocations(null, null, null, null, this);
    }
}
