package app.flow.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link ValsaVexManager}.
 *
 * @see ValsaVexManager#buildRequest
 */
public final class SecondStepContinuation extends ContinuationImpl {
    
    /**
     * Kept so each resume calls back into the same ValsaVexManager instance.
     */
    public final ValsaVexManager owner;
    
    public Object result;
    
    public int label;
    
    public SecondStepContinuation(
        ValsaVexManager owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, so buildRequest can tell re-entry from a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return owner.buildRequest(
            null, this);
    }
}
