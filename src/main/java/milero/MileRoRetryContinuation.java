/*
 * Suspended state for MileRoCoordinatorViewModel.fetchUnauthenticatedData. It holds an Either
 * response, an UnknownError, an untyped value and the step, retry and attempt counters across
 * suspensions. Each resume stores the result, flags label and calls the static method again with
 * the owner and this object.
 */
package milero;

import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class MileRoRetryContinuation extends Fm.ContinuationImpl {
    public int stepIndex;
    public Either response;
    public int retryCount;
    public int attempt;
    public Rm.a_2 step;
    public Object value;
    public UnknownError error;
    public Object result;
    public int label;
    public final MileRoCoordinatorViewModel owner;

    public MileRoRetryContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.fetchUnauthenticatedData(this.owner, this);
    }
}
