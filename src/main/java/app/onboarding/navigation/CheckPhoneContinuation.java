/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.handleDeepLink: when the awaited work
 * finishes, invokeSuspend records the outcome in result, flags label and calls handleDeepLink
 * again with null and itself.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;
import signup.SignUp;

public final class CheckPhoneContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Slot for a SignUp that lives as long as this frame does.
     */
    public SignUp L$0;
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public CheckPhoneContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        int initialCode = UpcOnboardingCoordinatorViewModel.$stable;
        return this.this$0.handleDeepLink(null, this);
    }
}
