package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuationOne extends ContinuationImpl {
    public LoginCoordinatorViewModel savedViewModel;
    public int savedInt;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationOne(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells start (which decides the first screen) that this is a resumption, so it
        // continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        final int stableFlag = LoginCoordinatorViewModel.$stable;
        return this.owner.start(this);
    }
}
