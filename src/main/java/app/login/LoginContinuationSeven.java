package app.login;

import Fm.c_2;

import app.model.ApiError;
import app.model.UnknownError;

import app.preauth.PreAuthV2Handler;

import com.alleria.networking.api.models.Either;

public final class LoginContinuationSeven extends c_2 {
    public SendLoginPhoneCode state;
    public Rm.a_2 lock;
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
    public LoginContinuationSeven(final LoginCoordinatorViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption. requestLogInCode$default is static, takes the owner
        // explicitly and null for its middle argument, and resumes at label.
        this.label |= Integer.MIN_VALUE;
        final Object requestLogInCode$default = LoginCoordinatorViewModel.requestLogInCode$default(this.owner, null, this);
        return requestLogInCode$default;
    }
}
