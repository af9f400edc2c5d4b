/*
 * Resume frame for SignUpViewModel.handleMemberOwner holding one saved view model; on resume the
 * delivered value goes into result, label gets its sign bit set, and handleMemberOwner runs again
 * with this frame.
 */
package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemberOwnerContinuation extends ContinuationImpl {
    public SignUpViewModel L$0;
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public MemberOwnerContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SignUpViewModel.handleMemberOwner(this.this$0, null, this);
    }
}
