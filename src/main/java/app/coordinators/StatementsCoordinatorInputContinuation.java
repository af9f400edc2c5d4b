/*
 * Resumption record for StatementsViewModel.loadStatement that holds a StatementsCoordinatorInput,
 * a stateBits word and a label next to the resumed result. invokeSuspend stores the result, sets
 * the sign bit of label but not of stateBits, and then calls loadStatement with this record alone.
 */
package app.coordinators;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput;

public final class StatementsCoordinatorInputContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public int label;
    public StatementsCoordinatorInput input;
    public final StatementsViewModel owner;

    public StatementsCoordinatorInputContinuation(StatementsViewModel statementsViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = statementsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadStatement(this);
    }
}
