/*
 * Built on app.async.Continuation; invokeSuspend stores the resumed value, sets label's top bit
 * and calls the static SignUpViewModel.loadOnboarding with the owning view model and itself. Its
 * slots take an ApiRequest, an ApiError, two untyped Objects, a boolean and three ints.
 */
package app.signup;

import app.async.Continuation;
import app.model.ApiError;
import app.api.ApiRequest;

/**
 * Resume frame for SignUpViewModel.loadOnboarding.
 */
public final class SearchContinuation extends Continuation {
    public int I$0;
    public int I$1;
    public int I$2;
    public ApiRequest L$0;
    public ApiError L$1;
    public Object L$2;
    public Object L$3;
    public boolean Z$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public SearchContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.loadOnboarding(this.this$0, this);
    }
}
