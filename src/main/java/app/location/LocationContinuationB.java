/*
 * Keeps the suspended state of RewardsMapViewModel.handleItemClicked, with fields for a view
 * model, a click action and an offer. Each resume stores the value, sets the sign bit of label and
 * calls handleItemClicked again with null and this object.
 */
package app.location;

import com.alleria.models.api.rewards.InStoreOffer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for a suspend call of {@link RewardsMapViewModel}.
 *
 * @see RewardsMapViewModel#handleItemClicked
 */
public final class LocationContinuationB extends ContinuationImpl {
    
    public final RewardsMapViewModel owner;
    
    public Object result;
    
    public RewardsMapViewModel helper;
    
    public HandleOfferInfoClick session;
    
    public InStoreOffer offer;
    
    public int label;
    
    public LocationContinuationB(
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
        return owner.handleItemClicked(null, this);
    }
}
