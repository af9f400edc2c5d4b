/*
 * Resuming MileRoCoordinatorViewModel.checkLocationPasscode$app goes through invokeSuspend. That
 * method records the awaited result, sets the sign bit of label and re-enters the method with a
 * null first argument and this object. The saved fields, among them a kotlinx Mutex, stay
 * reachable while the call is suspended.
 */
package milero;

import com.alleria.onboarding.locations.impl.milero.MileRoCoordinatorViewModel;

import app.model.ApiError;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

/**
 * Resume state for checkLocationPasscode; name, request, response, error, flags and the step
 * and attempt counters survive each suspension.
 */
public final class MileRoSubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int stepIndex;
    public String name;
    public ApiError request;
    public Either response;
    public int retryCount;
    public int attempt;
    /**
     * Keeps the coroutine Mutex reachable between the point of suspension and the resume.
     */
    public kotlinx.coroutines.sync.Mutex step;
    public UnknownError error;
    public Object result;
    public int label;
    public int flags;
    public final MileRoCoordinatorViewModel owner;

    public MileRoSubmitContinuation(MileRoCoordinatorViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkLocationPasscode$app(null, this);
    }
}
