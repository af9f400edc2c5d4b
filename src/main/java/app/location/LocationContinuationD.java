/*
 * Suspended state for RewardsMapViewModel.updateLocationPermission with two boolean slots, enabled
 * and flag. On resume it keeps the value in result, sets the sign bit of label and re-enters
 * updateLocationPermission, passing false and this object.
 */
package app.location;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#updateLocationPermission
 */
public final class LocationContinuationD extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object result;
    
    public boolean enabled;
    
    public boolean flag;
    
    public int label;
    
    public LocationContinuationD(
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
        return owner.updateLocationPermission(false, this);
    }
}
