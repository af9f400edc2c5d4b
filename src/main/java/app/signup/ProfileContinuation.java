/*
 * Extends app.async.Continuation rather than the Kotlin ContinuationImpl; invokeSuspend saves the
 * resumed value, flags label and calls the static SignUpViewModel.handleSelection with the owning
 * view model, null and itself.
 */
package app.signup;

import app.async.Continuation;

/**
 * Resume frame for SignUpViewModel.handleSelection. It holds one Selection.
 */
public final class ProfileContinuation extends Continuation {
    public Selection L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public ProfileContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleSelection(this.this$0, null, this);
    }
}
