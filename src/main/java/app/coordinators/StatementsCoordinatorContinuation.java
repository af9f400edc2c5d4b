/*
 * Resumption record for StatementsCoordinatorActivity.saveStatementHtml. When it is resumed,
 * invokeSuspend stores the result, sets the sign bit of label, and calls saveStatementHtml again
 * with a null first argument and this record. It returns whatever that call returns.
 */
package app.coordinators;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;

public final class StatementsCoordinatorContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final StatementsCoordinatorActivity activity;

    public StatementsCoordinatorContinuation(StatementsCoordinatorActivity statementsCoordinatorActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = statementsCoordinatorActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.activity.saveStatementHtml(null, this);
    }
}
