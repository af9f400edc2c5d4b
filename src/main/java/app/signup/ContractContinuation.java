/*
 * Resume frame for SignUpViewModel.handleCitySearchOutput, keeping one AppContract across a
 * suspension; each resume records the incoming value, sets the sign bit of label and calls the
 * method again with this frame.
 */
package app.signup;

import app.core.contracts.AppContract;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContractContinuation extends ContinuationImpl {
    public AppContract L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public ContractContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleCitySearchOutput(null, this);
    }
}
