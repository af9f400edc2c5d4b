/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.handleCoordinatorInput, which takes only the
 * frame; invokeSuspend stores the resumed value and flags label before calling it again.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;

public final class LandingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public LandingContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR keeps the low bits: a label of 2 becomes 0x80000002, that is -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleCoordinatorInput(this);
    }
}
