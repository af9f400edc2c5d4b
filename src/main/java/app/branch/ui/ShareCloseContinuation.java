package app.branch.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShareCloseContinuation extends ContinuationImpl {
    public RefreshFormAction step;
    public final DirectDepositShareViewModel owner;
    public int label;
    public Object result;
    public ShareCloseContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    /**
     * Stores the result and sets label's sign bit, so selectDepositAmount treats the call as a resume
     * rather than a fresh call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.selectDepositAmount(null, this);
    }
}
