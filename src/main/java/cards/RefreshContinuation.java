/*
 * Resumption frame for InstantCardManager.activateByBarcode, holding the owner, the latest outcome
 * and a state word.
 */
package cards;

import app.suspend2.InstantCardManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    
    public final InstantCardManager owner;
    
    public Object result;
    
    public int resumeState;
    
    public RefreshContinuation(
            InstantCardManager owner,
            ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public Object invokeSuspend(Object outcome) {
        result = outcome;
        // The sign bit is ORed in before re-entering activateByBarcode, leaving the lower state
        // bits as they were.
        resumeState |= Integer.MIN_VALUE;
        return owner.activateByBarcode(null, false, this);
    }
}
