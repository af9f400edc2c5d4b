/*
 * Holds the state of NoLocationsViewModel.loadLocations while it is suspended. The fields keep an
 * UnknownError, a LoggerTagDelegate, an Either response and two counters. invokeSuspend stores the
 * resumed value, flags label and calls loadLocations(this) again.
 */
package app.onboarding.nolocations;

import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine state machine continuation for {@link NoLocationsViewModel#loadLocations}.
 */
public final class ResponseContinuation extends ContinuationImpl {

    public final NoLocationsViewModel owner;
    public UnknownError source;
    public Object result;
    public int label;
    public LoggerTagDelegate request;
    public Either response;
    public int index;
    public int count;

    public ResponseContinuation(NoLocationsViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit turns label 1 into -2147483647, which marks the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.loadLocations(this);
    }

}
