/*
 * Resume frame for the static SignUpViewModel.handleCount, saving a single int local; on resume it
 * stores the delivered value in result, sets label's sign bit and re-enters handleCount with this
 * object.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountContinuation extends ContinuationImpl {
    public int I$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public CountContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleCount(this.this$0, null, this);
    }
}
