package app.signup;

import app.async.Continuation;

/**
 * Resume frame that re-enters the view model's submitEmail.
 */
public final class SaveDraftContinuation extends Continuation {
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public SaveDraftContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        int initialIndex = SignUpViewModel.INITIAL_INDEX;
        // Unlike most frames here, this one resumes through an instance method, not a static
        // helper.
        return this.this$0.submitEmail(null, this);
    }
}
