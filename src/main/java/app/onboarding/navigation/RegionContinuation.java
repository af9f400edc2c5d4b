/*
 * Its invokeSuspend re-enters handleLogInCodeRequest on the owning view model with a null action
 * and itself, after saving the resumed value. Besides the action and handler, its slots take a
 * logger delegate, an ApiError, an Either, an untyped Object and three ints.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;
import app.logging.LoggerTagDelegate;
import app.model.ApiError;
import app.preauth.PreAuthRalvaTorHandler;
import com.alleria.networking.api.models.Either;

/**
 * Resume frame for UpcOnboardingCoordinatorViewModel.handleLogInCodeRequest. It keeps the
 * SendLoginPhoneCode action and a PreAuthRalvaTorHandler.
 */
public final class RegionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public SendLoginPhoneCode L$0;
    public LoggerTagDelegate L$1;
    public ApiError L$2;
    public PreAuthRalvaTorHandler L$3;
    public Either L$4;
    public Object L$5;
    public int label;
    public Object result;
    public final UpcOnboardingCoordinatorViewModel this$0;

    public RegionContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Whatever handleLogInCodeRequest returns, a final value or the marker that it suspended
        // again, goes straight back to the caller.
        return this.this$0.handleLogInCodeRequest(null, this);
    }
}
