package milero;

/**
 * Resume state for handleLocationSearchOutput; model is kept across a suspension.
 */
public final class WorkplaceFinishContinuation extends Fm.ContinuationImpl {
    public Object result;
    public MileRoCoordinatorViewModel model;
    public int label;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceFinishContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume.
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.handleLocationSearchOutput(this.owner, null, this);
    }
}
