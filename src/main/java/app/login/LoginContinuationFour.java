/*
 * Resumption frame for navigateToPhoneCodeEntry, which is static and takes the view model as its
 * first argument. Resuming stores result, sets the sign bit of label and calls it with owner and
 * this object. Nothing here writes savedViewModel.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuationFour extends ContinuationImpl {
    public LoginCoordinatorViewModel savedViewModel;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationFour(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object navigateToPhoneCodeEntry = LoginCoordinatorViewModel.navigateToPhoneCodeEntry(this.owner, this);
        return navigateToPhoneCodeEntry;
    }
}
