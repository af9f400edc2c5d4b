/*
 * Resumption frame for InstantCardManager.activateByNumber; on resumption it records the outcome
 * and re-enters that method with itself.
 */
package cards;

import app.suspend2.InstantCardManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    
    public final InstantCardManager owner;
    
    public Object result;
    
    public int resumeState;
    
    public LoadContinuation(
            InstantCardManager owner,
            ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object outcome) {
        result = outcome;
        resumeState |= Integer.MIN_VALUE;
        // Null and false arguments are passed on re-entry; the resumed call gets this frame as its
        // continuation.
        return owner.activateByNumber(
                null,
                null,
                false,
                this);
    }
}
