/*
 * Stores the value delivered on resume in result and keeps the owning EwaConfirmationViewModel, so
 * the resumed call can reach it; the completion continuation goes to ContinuationImpl.
 */
package app.confirmation;

import kotlin.coroutines.Continuation;

/**
 * Continuation that passes itself back into onSignatureCaptured.
 */
public final class ConfirmationRefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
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
        // Setting the sign bit marks label before re-entry, which the re-entered method can test
        // to tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        // onSignatureCaptured is re-entered with null as its argument.
        return this.owner.onSignatureCaptured$app(null, this);
    }
}
