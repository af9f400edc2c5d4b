/*
 * Frame for SignUpViewModel.handleStringResult that keeps one string across suspension;
 * invokeSuspend saves the delivered value in result, sets label's sign bit and calls
 * handleStringResult again with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringResultContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public StringResultContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleStringResult(this.this$0, null, this);
    }
}
