/*
 * Resumption state for the owner's verifyPasscode. When the suspended call completes,
 * invokeSuspend saves the outcome and re-enters verifyPasscode with this continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
    public Object result;
    public int labelBits;
    public final UnauthenticatedLocationManager owner;
    
    public SecondStepContinuation(final UnauthenticatedLocationManager owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        // Both plain arguments are null; only this continuation carries state into the resumed
        // call.
        return this.owner.verifyPasscode(null, null, this);
    }
}
