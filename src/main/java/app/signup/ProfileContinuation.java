package app.signup;

import app.async.Continuation;

/**
 * Resume frame for OnboardingViewModel2.handleSelection. It holds one Selection.
 */
public final class ProfileContinuation extends Continuation {
    public Selection L$0;
    public int label;
    public Object result;
    public final OnboardingViewModel2 this$0;

    public ProfileContinuation(OnboardingViewModel2 onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Re-enters handleSelection with a null first argument.
        return OnboardingViewModel2.handleSelection(this.this$0, null, this);
    }
}
