/*
 * Suspended state for MileRoCoordinatorViewModel.logLocationSelected, saving only the label and
 * the last result between suspension points.
 */
package milero;

public final class WorkplaceReloadContinuation extends Fm.ContinuationImpl {
    public Object result;
    public int label;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceReloadContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume before the method is called again with null and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.logLocationSelected(null, this);
    }
}
