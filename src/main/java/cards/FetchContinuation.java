/*
 * Resumption frame for InstantCardManager.hasInstantCard, keeping the owner, the last outcome and
 * a state word.
 */
package cards;

import app.suspend2.InstantCardManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    
    public final InstantCardManager owner;
    
    public Object result;
    
    public int resumeState;
    
    public FetchContinuation(
            InstantCardManager owner,
            ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object outcome) {
        result = outcome;
        // Sets the sign bit, so state 1 becomes 0x80000001, then re-enters hasInstantCard with
        // this frame.
        resumeState |= Integer.MIN_VALUE;
        return owner.hasInstantCard(this);
    }
}
