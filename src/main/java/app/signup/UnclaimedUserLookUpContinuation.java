/*
 * Its invokeSuspend saves the value it is resumed with, sets the top bit of label and calls
 * lookUpUnclaimedUser again with null and itself, returning that call's result to the caller. The
 * slots hold a String, a logger delegate, an ApiError, an Either, an untyped Object and three
 * ints.
 */
package app.signup;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

/**
 * Resume frame for SignUpViewModel.lookUpUnclaimedUser. It is tied to one view model instance
 * through this$0.
 */
public final class UnclaimedUserLookUpContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public Either L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public UnclaimedUserLookUpContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.lookUpUnclaimedUser(null, this);
    }
}
