/*
 * Resume frame for SignUpViewModel.finish, which keeps no locals across its suspension; only label
 * and the delivered result survive, and invokeSuspend hands control straight back to finish.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public FinalContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.finish(this.this$0, this);
    }
}
