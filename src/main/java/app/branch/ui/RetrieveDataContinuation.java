/*
 * Holds the resume state of DirectDepositShareViewModel.navigateToPercentSelection. invokeSuspend
 * saves the resumed value in result, sets label's sign bit and calls that method again with this
 * object.
 */
package app.branch.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetrieveDataContinuation extends ContinuationImpl {
    public final DirectDepositShareViewModel owner;
    public int label;
    public Object result;
    public RetrieveDataContinuation(DirectDepositShareViewModel directDepositShareViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = directDepositShareViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the step number in the low bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.navigateToPercentSelection(this);
    }
}
