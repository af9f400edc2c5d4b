package app.login;

import Fm.c_2;

public final class LoginContinuationSix extends c_2 {
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationSix(final LoginCoordinatorViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption. handlePhoneNumberOutput$default is re-entered with the
        // owner explicitly and null as its middle argument.
        this.label |= Integer.MIN_VALUE;
        final Object handlePhoneNumberOutput$default = LoginCoordinatorViewModel.handlePhoneNumberOutput$default(this.owner, null, this);
        return handlePhoneNumberOutput$default;
    }
}
