package app.branch.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitFileContinuation extends ContinuationImpl {
    public final DirectDepositShareViewModel owner;
    public int label;
    public Object result;
    public SubmitFileContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    /**
     * Stores the result and sets label's sign bit, so submitForm treats the call as a
     * resume.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitForm(this);
    }
}
