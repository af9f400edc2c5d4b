/*
 * Resumption state for the owner's getPasscodeRequirement. When the suspended call completes,
 * invokeSuspend saves the outcome and calls back into the owner with this continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;
    public int labelBits;
    public final UnauthenticatedLocationManager owner;
    
    public FirstStepContinuation(final UnauthenticatedLocationManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of labelBits to flag a resumption; the lower bits keep their value.
        this.labelBits |= 0x80000000;
        return this.owner.getPasscodeRequirement(null, this);
    }
}
