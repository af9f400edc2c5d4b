/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.handleAppIntroductionOutput; invokeSuspend
 * saves the resumed value, flags label and calls that method with null and itself.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;

public final class SubmitPhoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slot for a view model reference, separate from the final this$0 below.
     */
    public UpcOnboardingCoordinatorViewModel L$0;
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public SubmitPhoneContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleAppIntroductionOutput(null, this);
    }
}
