/*
 * Resumption frame for LoginCoordinatorViewModel.handlePhoneCodeOutput: invokeSuspend records the
 * resumed value in result, sets the sign bit of label, and re-enters handlePhoneCodeOutput with
 * null and this object. Only result and label are written in this class. The listener, Mutex,
 * error, value, int and flag fields are public slots that nothing here touches.
 */
package app.login;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.ApiError;
import app.model.UnknownError;

import app.reflection.bridge.OnboardingListener;

public final class LoginContinuationFive extends ContinuationImpl {
    public OnboardingListener listener;
    public kotlinx.coroutines.sync.Mutex lock;
    public ApiError apiError;
    public Object savedValue;
    public Object otherValue;
    public UnknownError unknownError;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    public final LoginCoordinatorViewModel owner;
    public LoginContinuationFive(final LoginCoordinatorViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object handlePhoneCodeOutput$default = this.owner.handlePhoneCodeOutput(null, this);
        return handlePhoneCodeOutput$default;
    }
}
