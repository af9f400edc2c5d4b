/*
 * Suspended state for MileRoCoordinatorViewModel.completeWorkplaceAdded$app, keeping a name string
 * across a suspension. Each resume stores the result, flags label and calls that method again with
 * null and this object.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

public final class WorkplaceLookupContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public String name;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceLookupContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.completeWorkplaceAdded$app(null, this);
    }
}
