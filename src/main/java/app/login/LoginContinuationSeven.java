/*
 * Resumption frame for LoginCoordinatorViewModel.requestLogInCode: invokeSuspend saves result,
 * sets the sign bit of label and re-enters requestLogInCode with false and this object. The state
 * field has type SendLoginPhoneCode, the action carrying a forResend flag. Neither it nor the
 * Mutex, error, handler and Either fields is written in this class.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.ApiError;
import app.model.UnknownError;

import app.preauth.PreAuthV2Handler;

import com.alleria.networking.api.models.Either;

public final class LoginContinuationSeven extends ContinuationImpl {
    public SendLoginPhoneCode state;
    public kotlinx.coroutines.sync.Mutex lock;
    public ApiError apiError;
    public PreAuthV2Handler preAuthHandler;
    public Either either;
    public UnknownError unknownError;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationSeven(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object requestLogInCode$default = this.owner.requestLogInCode(false, this);
        return requestLogInCode$default;
    }
}
