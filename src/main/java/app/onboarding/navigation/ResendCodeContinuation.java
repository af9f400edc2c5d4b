/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.handlePhoneNumberOutput with no slots beyond
 * label and result; invokeSuspend stores the resumed value, flags label and calls the method again
 * with null and itself.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;

public final class ResendCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public ResendCodeContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handlePhoneNumberOutput(null, this);
    }
}
