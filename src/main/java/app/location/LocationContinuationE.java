/*
 * Suspended state for RewardsMapViewModel.trackPageView with one boolean slot, granted. Resuming
 * stores the value, sets the sign bit of label and calls trackPageView again with false and this
 * object.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#trackPageView
 */
public final class LocationContinuationE extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object result;
    
    public boolean granted;
    
    public int label;
    
    public LocationContinuationE(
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
        return owner.trackPageView(false, this);
    }
}
