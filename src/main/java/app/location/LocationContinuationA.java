/*
 * Holds the suspended state of RewardsMapViewModel.refreshResults. invokeSuspend stores the
 * resumed value, sets the sign bit of label and re-enters refreshResults with this object, passing
 * null as its first argument.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#refreshResults
 */
public final class LocationContinuationA extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object result;
    
    public FetchRewards stateSnapshot;
    
    public int label;
    
    public LocationContinuationA(
        RewardsMapViewModel owner,
        ContinuationImpl completion
    ) {
        super(completion);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshResults(null, this);
    }
}
