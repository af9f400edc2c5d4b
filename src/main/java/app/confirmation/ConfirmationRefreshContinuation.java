package app.confirmation;

import kotlin.coroutines.Continuation;

/**
 * Continuation that passes itself back into handleFinished.
 */
public final class ConfirmationRefreshContinuation extends Continuation {
    public Object result;
    public int label;
    public final EwaConfirmationViewModel owner;

    public ConfirmationRefreshContinuation(EwaConfirmationViewModel ewaConfirmationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // handleFinished is re-entered with null as its second argument.
        return EwaConfirmationViewModel.handleFinished(this.owner, null, this);
    }
}
