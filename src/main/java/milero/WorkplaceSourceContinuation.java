/*
 * Suspended state for MileRoCoordinatorViewModel.handleOrganizationSearchOutput$app. It keeps a
 * view model reference and the LocationMode source across a suspension. Each resume stores the
 * result, sets the sign bit of label and re-enters the handler with a null output and this object.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

import app.ui.theme.LocationMode;

public final class WorkplaceSourceContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public MileRoCoordinatorViewModel model;
    public int label;
    public LocationMode source;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceSourceContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleOrganizationSearchOutput$app(null, this);
    }
}
