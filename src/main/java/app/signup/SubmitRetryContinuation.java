/*
 * Its invokeSuspend stores the resumed value, sets the top bit of label and calls
 * SignUpViewModel.handleOrgSearchDeepLink with null and this frame. The slots take a String, a
 * logger delegate, an UnknownError, an Either, an untyped Object and three ints.
 */
package app.signup;

import kotlin.coroutines.Continuation;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;
import com.alleria.networking.api.models.Either;

/**
 * Resume frame for SignUpViewModel.submitRetry. It keeps its typed fields between
 * resumptions.
 */
public final class SubmitRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public LoggerTagDelegate L$1;
    public Object L$2;
    public UnknownError L$3;
    public Either L$4;
    public int label;
    public Object result;
    /**
     * Owning view model, final, so every resumption targets the same instance.
     */
    public final SignUpViewModel this$0;

    public SubmitRetryContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleOrgSearchDeepLink(null, this);
    }
}
