/*
 * Suspended state for RewardsMapViewModel.onLocationAccessTapped, with no saved slots beyond
 * result and label. A resume records the value, sets the sign bit of label and calls
 * onLocationAccessTapped with this object.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#onLocationAccessTapped
 */
public final class LocationContinuationC extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object result;
    
    public int label;

    public LocationContinuationC(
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
        return owner.onLocationAccessTapped(this);
    }
}
