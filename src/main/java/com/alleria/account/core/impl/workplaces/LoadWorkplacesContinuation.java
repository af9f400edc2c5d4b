/*
 * Continuation record for a suspending call in WorkplacesViewModel that holds only the view model,
 * the resumed result and the step label; on resumption it re-enters handleCoordinatorOutput with a
 * null first argument.
 */
package com.alleria.account.core.impl.workplaces;



public final class LoadWorkplacesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final WorkplacesViewModel this$0;

    public LoadWorkplacesContinuation(WorkplacesViewModel workplacesViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = workplacesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleCoordinatorOutput(null, this);
    }
}
