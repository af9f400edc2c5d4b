/*
 * Keeps the suspended locals of SignUpViewModel.handleCardPrompt (an OnboardingListener, a string,
 * a view model and five ints) between suspension points; invokeSuspend stores the value it was
 * resumed with and re-enters that method.
 */
package app.signup;

import app.reflection.bridge.OnboardingListener;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardPromptContinuation extends ContinuationImpl {
    public OnboardingListener L$0;
    public Object L$1;
    public String L$2;
    public SignUpViewModel L$3;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public CardPromptContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for the first argument; on resume the method works from the fields saved in
        // this frame.
        return SignUpViewModel.handleCardPrompt(this.this$0, null, this);
    }
}
