/*
 * Resumption frame for LoginCoordinatorViewModel.showWelcome: resuming saves the incoming value in
 * result, sets the sign bit of label and calls showWelcome with this object, returning whatever
 * that call returns.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuationTwo extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationTwo(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final int stableFlag = LoginCoordinatorViewModel.$stable;
        final Object loadWelcomeInput = this.owner.showWelcome(this);
        return loadWelcomeInput;
    }
}
