/*
 * Resuming MileRoCoordinatorViewModel.mileRoFromLocationId goes through invokeSuspend. That method
 * saves the awaited result, sets the sign bit of label and calls the static handler again with the
 * owner, a null first argument and this object. The handler then continues from the saved fields.
 */
package milero;

import app.model.ApiError;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

/**
 * Resume state for mileRoFromLocationId; name, request, response, error and the step and
 * attempt counters survive each suspension.
 */
public final class MileRoSaveContinuation extends Fm.ContinuationImpl {
    public Object result;
    public int label;
    public int stepIndex;
    public String name;
    public ApiError request;
    public Either response;
    public int retryCount;
    public int attempt;
    public Rm.a_2 step;
    public UnknownError error;
    public final MileRoCoordinatorViewModel owner;

    public MileRoSaveContinuation(MileRoCoordinatorViewModel owner, Fm.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The flag tells the handler that label holds a resume point rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return MileRoCoordinatorViewModel.mileRoFromLocationId(this.owner, null, this);
    }
}
