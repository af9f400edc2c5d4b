package app.login;

import Fm.c_2;

public final class LoginContinuationTwo extends c_2 {
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationTwo(final LoginCoordinatorViewModel owner, c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumption. loadWelcomeInput receives this continuation to carry on
        // from the saved label.
        this.label |= Integer.MIN_VALUE;
        final int stableFlag = LoginCoordinatorViewModel.stableFlag;
        final Object loadWelcomeInput = this.owner.loadWelcomeInput(this);
        return loadWelcomeInput;
    }
}
