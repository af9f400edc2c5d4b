/*
 * Keeps the SignUpStep being handled by SignUpViewModel.handleStep across a suspension; resuming
 * records the result, sets label's sign bit and re-enters handleStep with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public SignUpStep L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public StepContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleStep(this.this$0, null, this);
    }
}
