/*
 * Resumption record for StatementsViewModel.handleCreateResult that keeps a FinishWithResult, the
 * resumed result and a label word. When it is resumed, invokeSuspend saves the result, sets the
 * sign bit of label, and calls handleCreateResult again with a null first argument and this
 * record.
 */
package app.coordinators;

import com.alleria.account.statements.impl.create.CreateStatementOutput;

public final class FinishCreateStatementContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CreateStatementOutput.FinishWithResult finishResult;
    public Object result;
    public int label;
    public final StatementsViewModel owner;

    public FinishCreateStatementContinuation(StatementsViewModel statementsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleCreateResult(null, this);
    }
}
