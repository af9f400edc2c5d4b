/*
 * Resume frame for SignUpViewModel.handleText, saving one string; on resume it records the
 * delivered value in result, sets label's sign bit and calls handleText again with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TextContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public TextContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleText(this.this$0, null, this);
    }
}
