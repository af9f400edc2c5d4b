package app.flow.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link ValsaVexManager}.
 *
 * @see ValsaVexManager#reset
 */
public final class SixthStepContinuation extends ContinuationImpl {
    
    /**
     * Kept so each resume calls back into the same ValsaVexManager instance.
     */
    public final ValsaVexManager owner;
    
    public Object result;
    
    public int label;
    
    public SixthStepContinuation(
        ValsaVexManager owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption; the continuation goes in the middle argument of
        // reset.
        this.label |= Integer.MIN_VALUE;
        return owner.reset(
            0, this, null);
    }
}
