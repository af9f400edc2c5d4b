/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.handlePhoneCodeOutput, called again with null
 * and this frame each time invokeSuspend runs. Its slots take an OnboardingListener, an ApiError,
 * an UnknownError, three untyped Objects, a boolean and three ints, all held for the frame's
 * lifetime.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import app.model.UnknownError;
import app.reflection.bridge.OnboardingListener;

public final class VerifyPhoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public OnboardingListener L$0;
    public Object L$1;
    public ApiError L$2;
    public Object L$3;
    public Object L$4;
    public UnknownError L$5;
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public VerifyPhoneContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit leaves the low bits intact: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handlePhoneCodeOutput(null, this);
    }
}
