/*
 * Suspended state for MileRoCoordinatorViewModel.handleLocationPasscodeOutput$app, keeping a view
 * model reference between suspension points. Each resume stores the result, sets the sign bit of
 * label and re-enters the handler with a null output and this object.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

public final class WorkplaceConfirmContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public MileRoCoordinatorViewModel model;
    public int label;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceConfirmContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleLocationPasscodeOutput$app(null, this);
    }
}
