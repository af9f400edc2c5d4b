package app.signup;

import app.async.Continuation;
import app.api.ApiRequest;
import app.model.ApiError;
import app.preauth.PreAuthV2Handler;
import com.alleria.networking.api.models.Either;

/**
 * Resume frame for OnboardingViewModel2.requestPhoneCode. It carries a PreAuthV2Handler among its
 * fields.
 */
public final class ResultContinuation extends Continuation {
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
    public final OnboardingViewModel2 this$0;

    public ResultContinuation(OnboardingViewModel2 onboardingViewModel, Continuation completion) {
        super(completion);
        this.this$0 = onboardingViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Only the sign bit changes, so the low bits of label stay intact.
        this.label |= Integer.MIN_VALUE;
        // Re-enters requestPhoneCode with null as the first argument and this frame.
        return OnboardingViewModel2.requestPhoneCode(this.this$0, null, this);
    }
}
