package app.login;

import Fm.c_2;

public final class LoginContinuationOne extends c_2 {
    public LoginCoordinatorViewModel savedViewModel;
    public int savedInt;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationOne(final LoginCoordinatorViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells decideInitialScreen that this is a resumption, so it continues from
        // the stored label.
        this.label |= Integer.MIN_VALUE;
        final int stableFlag = LoginCoordinatorViewModel.stableFlag;
        return this.owner.decideInitialScreen(this);
    }
}
