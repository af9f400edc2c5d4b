/*
 * Suspension frame of SignUpViewModel.handleMember, keeping the HandleCardActivationOutput being
 * processed and a view model; invokeSuspend records the resumed value, sets label's sign bit and
 * re-enters handleMember with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberContinuation extends ContinuationImpl {
    public HandleCardActivationOutput L$0;
    public SignUpViewModel L$1;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public MemberContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleMember(this.this$0, null, this);
    }
}
