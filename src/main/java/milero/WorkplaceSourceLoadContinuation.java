/*
 * Suspended state for MileRoCoordinatorViewModel.openOrganizationSearchIfNeeded, keeping the
 * LocationMode source across a suspension.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

import app.ui.theme.LocationMode;

public final class WorkplaceSourceLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public LocationMode source;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceSourceLoadContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and the static method is called again with only the owner
        // and this object, since it takes no other input.
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.openOrganizationSearchIfNeeded(this.owner, this);
    }
}
