package milero;

import app.ui.theme.ThemeTokens;

/**
 * Resume state for handleOrganizationSearchOutput; model and source are kept across a suspension.
 */
public final class WorkplaceSourceContinuation extends Fm.ContinuationImpl {
    public Object result;
    public MileRoCoordinatorViewModel model;
    public int label;
    public ThemeTokens source;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceSourceContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.handleOrganizationSearchOutput(this.owner, null, this);
    }
}
