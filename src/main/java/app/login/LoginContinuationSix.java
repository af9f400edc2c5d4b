/*
 * Resumption frame for LoginCoordinatorViewModel.handlePhoneNumberOutput: on resume it keeps the
 * value in result, sets the sign bit of label and re-enters the method with null and this object.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginContinuationSix extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationSix(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object handlePhoneNumberOutput$default = this.owner.handlePhoneNumberOutput(null, this);
        return handlePhoneNumberOutput$default;
    }
}
