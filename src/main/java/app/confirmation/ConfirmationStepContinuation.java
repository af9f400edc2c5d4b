/*
 * On resume, stores the result, sets the sign bit of label and re-enters
 * EwaConfirmationViewModel.submitSwipeConfirmation, passing itself so that method gets back its
 * stored result and label.
 */
package app.confirmation;

import kotlin.coroutines.Continuation;

public final class ConfirmationStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final EwaConfirmationViewModel owner;

    public ConfirmationStepContinuation(EwaConfirmationViewModel ewaConfirmationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitSwipeConfirmation(this);
    }
}
