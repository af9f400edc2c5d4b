/*
 * Its invokeSuspend stores the value it is resumed with, sets the top bit of label and calls
 * SignUpViewModel.saveLocationId with null and this frame, returning whatever that call returns.
 */
package app.signup;

import kotlin.coroutines.Continuation;

/**
 * Resume frame for SignUpViewModel.savePhoneNumber. It holds one String.
 */
public final class PhoneValidationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    /**
     * View model whose method is re-entered; fixed at construction.
     */
    public final SignUpViewModel this$0;

    public PhoneValidationContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveLocationId(null, this);
    }
}
