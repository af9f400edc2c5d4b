/*
 * Resume frame for SignUpViewModel.handleTerms, saving a TermsState and an int across suspension;
 * invokeSuspend records the delivered value, marks label with its sign bit and calls handleTerms
 * again with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.terms.TermsState;

public final class PhoneCodeContinuation extends ContinuationImpl {
    public TermsState L$0;
    public int I$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public PhoneCodeContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleTerms(null, this);
    }
}
