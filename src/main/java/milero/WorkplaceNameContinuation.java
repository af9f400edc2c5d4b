/*
 * Suspended state for MileRoCoordinatorViewModel.openPasscodeScreen. It keeps a view model
 * reference plus code and name strings across a suspension, and each resume calls the static
 * method again with null and this object.
 */
package milero;

public final class WorkplaceNameContinuation extends Fm.ContinuationImpl {
    public Object result;
    public MileRoCoordinatorViewModel model;
    public String code;
    public int label;
    public String name;
    public final MileRoCoordinatorViewModel owner;

    public WorkplaceNameContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.openPasscodeScreen(this.owner, null, this);
    }
}
