/*
 * Serves two suspending methods from one frame type, and the constructor that built it decides
 * which one runs; the saved fields hold the phone-code request, API request, error, Either
 * response and other locals across suspension.
 */
package app.signup;

import app.api.ApiRequest;
import app.model.ApiError;
import app.preauth.PreAuthV2Handler;
import com.alleria.networking.api.models.Either;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume frame of the sign-up view models' suspending calls: SignUpViewModel.awaitResult, or
 * SignUpViewModel.requestPhoneCode (which carries a PreAuthV2Handler among its fields).
 */
public final class ResultContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public PhoneCodeRequest L$0;
    public ApiRequest L$1;
    public ApiError L$2;
    public PreAuthV2Handler L$3;
    public Either L$4;
    public Object L$5;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;
    public final SignUpViewModel onboardingViewModel;

    /**
     * Overload resolution picks this constructor when the caller passes a ContinuationImpl,
     * leaving onboardingViewModel null so that invokeSuspend resumes awaitResult.
     */
    public ResultContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
        this.onboardingViewModel = null;
    }

    /**
     * Only a caller whose completion is typed as a plain Continuation reaches this constructor;
     * with this$0 null, invokeSuspend has to take the requestPhoneCode branch.
     */
    public ResultContinuation(SignUpViewModel onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = null;
        this.onboardingViewModel = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        if (this.onboardingViewModel != null) {
            return SignUpViewModel.requestPhoneCode(this.onboardingViewModel, null, this);
        }
        int stable = SignUpViewModel.$stable;
        return this.this$0.awaitResult(this);
    }
}
