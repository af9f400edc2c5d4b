/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.signUpWithSso: invokeSuspend stores the
 * resumed value, sets label's top bit and calls signUpWithSso with null and this frame.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;

public final class PhoneNumberContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slot for one String, held on the frame object so it outlasts a single call.
     */
    public String L$0;
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public PhoneNumberContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        int initialCode = UpcOnboardingCoordinatorViewModel.$stable;
        return this.this$0.signUpWithSso(null, this);
    }
}
