package app.signup;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SignUpViewModel this$0;

    public ResultContinuation(SignUpViewModel signUpViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = signUpViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        int stable = SignUpViewModel.$stable;
        // awaitResult is an instance method. It receives this frame directly and resumes from its
        // saved label.
        return this.this$0.awaitResult(this);
    }
}
