/*
 * Saves the state of SignUpViewModel.onPhoneCode across its suspensions: the PhoneCodeEntryOutput
 * being handled, the coordinator state holder, a string, a logger, API and unknown errors, an
 * Either response, four ints and two booleans.
 */
package app.signup;

import com.alleria.networking.api.models.Either;
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput;

import app.model.ApiError;
import app.model.UnknownError;

import app.logging.LoggerTagDelegate;

public final class SubmitSignUpContinuation extends ContinuationImpl {
    public PhoneCodeEntryOutput L$0;
    public SignUpCoordinatorStateHolder L$1;
    public Object L$2;
    public String L$3;
    public SubmitSignUpContinuation L$4;
    public LoggerTagDelegate L$5;
    public ApiError L$6;
    public Either L$7;
    public Object L$8;
    public UnknownError L$9;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public boolean Z$0;
    public boolean Z$1;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public SubmitSignUpContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the output argument; the resumed method works from this frame, whose
        // label carries the sign bit set just above.
        return this.this$0.onPhoneCode(null, this);
    }
}
