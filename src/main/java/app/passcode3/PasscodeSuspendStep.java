/*
 * Continuation frame for PasscodeViewModel.submitPasscode. Besides the resumed result and state
 * label, its public fields provide storage for a request, a Mutex, two Either values, error
 * objects, a token and integer counters. These give the owner method room to hold such values
 * across a suspension.
 */
package app.passcode3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import app.model.ApiError;
import app.model.UnknownError;
import com.alleria.networking.api.models.Either;

public final class PasscodeSuspendStep extends ContinuationImpl {
    public VerifyPasscode request;
    public Mutex repository;
    public Either leftValue;
    public Either rightValue;
    public UnknownError lastResponse;
    public String token;
    public int page;
    public int index;
    public int count;
    public boolean finished;
    public int label;
    public Object result;
    public final PasscodeViewModel owner;
    public ApiError response;
    public PasscodeSuspendStep(PasscodeViewModel passcodeViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = passcodeViewModel;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entry into submitPasscode as a resumption of
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.submitPasscode(null, this);
    }
}
