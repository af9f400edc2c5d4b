/*
 * Suspended state for RewardsMapViewModel.requestLocation, with two object slots, a
 * LoggerTagDelegate, and index and count integers. invokeSuspend records the resumed value, sets
 * the sign bit of label and re-enters requestLocation with only this object.
 */
package app.location;

import app.logging.LoggerTagDelegate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#requestLocation
 */
public final class LocationFlowContinuation extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object first;
    
    public Object second;
    
    public LoggerTagDelegate request;
    
    public int label;
    
    public int index;
    
    public int count;
    
    public Object result;
    
    public LocationFlowContinuation(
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
        return owner.requestLocation(this);
    }
}
