/*
 * Resume frame for SignUpViewModel.handleInstantCardPrompt$app that holds the
 * SignUpInstantCardPromptOutput.Continue value being handled, so the method still has it after
 * suspending; invokeSuspend saves the outcome in result, marks label and re-enters the method.
 */
package app.signup;

import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InstantCardPromptContinuation extends ContinuationImpl {
    public SignUpInstantCardPromptOutput.Continue L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public InstantCardPromptContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleInstantCardPrompt$app(null, this);
    }
}
