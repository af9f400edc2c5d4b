/*
 * Resume frame for SignUpViewModel.handleEmailEntryOutput; invokeSuspend saves the value it is
 * resumed with, flags label and calls that method with null and this frame, returning its result
 * unchanged.
 */
package app.signup;

import kotlin.coroutines.Continuation;

public final class SaveDraftContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        int initialIndex = SignUpViewModel.$stable;
        return this.this$0.handleEmailEntryOutput(null, this);
    }
}
