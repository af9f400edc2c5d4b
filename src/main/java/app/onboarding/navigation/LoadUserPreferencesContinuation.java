/*
 * Resume frame for UpcOnboardingCoordinatorViewModel.loadAccountAndLogIn, which takes only a
 * continuation. The frame has typed slots for a logger delegate, an UnknownError, an Either,
 * UserPreferences and a second view model reference, plus an untyped Object and three ints, so
 * their values last as long as the frame.
 */
package app.onboarding.navigation;

import kotlin.coroutines.Continuation;
import app.logging.LoggerTagDelegate;
import app.model.UnknownError;
import com.alleria.models.api.user.UserPreferences;
import com.alleria.networking.api.models.Either;

public final class LoadUserPreferencesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public LoggerTagDelegate L$0;
    public Object L$1;
    public UnknownError L$2;
    public Either L$3;
    public UserPreferences L$4;
    public UpcOnboardingCoordinatorViewModel L$5;
    public int label;
    public Object result;
    /**
     * The view model whose loadAccountAndLogIn is re-entered; fixed at construction.
     */
    public final UpcOnboardingCoordinatorViewModel this$0;

    public LoadUserPreferencesContinuation(UpcOnboardingCoordinatorViewModel upcOnboardingCoordinatorViewModel, Continuation completion) {
        super(completion);
        this.this$0 = upcOnboardingCoordinatorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAccountAndLogIn(this);
    }
}
