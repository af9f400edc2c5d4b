/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.completeSignIn, which takes only this frame.
 * It holds slots for a String, an ApiError, an Either, an NTuple2, two untyped Objects, a boolean
 * and three ints, and its invokeSuspend saves the resumed value and flags label before calling
 * completeSignIn again.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;
import app.model.ApiError;
import app.model.NTuple2;
import com.alleria.networking.api.models.Either;

public final class SendPhoneCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public boolean Z$0;
    public String L$0;
    public ApiError L$1;
    public Object L$2;
    public Either L$3;
    public Object L$4;
    public NTuple2 L$5;
    public int label;
    public Object result;
    /**
     * Owning view model; final, so every resumption goes to the same instance.
     */
    public final UpcOnboardingCoordinatorViewModel this$0;

    public SendPhoneCodeContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        int initialCode = UpcOnboardingCoordinatorViewModel.$stable;
        return this.this$0.completeSignIn(this);
    }
}
