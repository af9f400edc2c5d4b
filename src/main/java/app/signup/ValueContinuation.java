/*
 * Frame for SignUpViewModel.handleValue with no saved locals; invokeSuspend stores the delivered
 * value, sets label's sign bit and re-enters handleValue with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValueContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public ValueContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleValue(this.this$0, null, this);
    }
}
