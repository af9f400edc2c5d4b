package app.flow.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link ValsaVexManager}.
 *
 * @see ValsaVexManager#accept
 */
public final class FirstStepContinuation extends ContinuationImpl {
    
    /**
     * Kept so each resume calls back into the same ValsaVexManager instance.
     */
    public final ValsaVexManager owner;
    
    public Object result;
    
    public int label;
    
    public FirstStepContinuation(
        ValsaVexManager owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, so accept can tell re-entry from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.accept(
            null, this);
    }
}
