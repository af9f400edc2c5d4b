/*
 * Holds the resume result, the label and a set of public slots for
 * EwaConfirmationViewModel.submitAdvance. Resuming stores the result, sets the sign bit of label
 * and calls submitAdvance with this object.
 */
package app.confirmation;

import kotlin.coroutines.Continuation;
import app.model.UnknownError;
import app.logging.LoggerTagDelegate;

import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationStateHolder;
import com.alleria.networking.api.models.Either;

public final class ConfirmationSubmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * None of these fields is written in this class; because they are public and mutable, the
     * method given this object can keep values in them between suspensions.
     */
    public String accountId;
    public EwaConfirmationStateHolder stateHolder;
    public ConfirmationSubmitContinuation parent;
    public LoggerTagDelegate request;
    public Object savedValue;
    public Either response;
    public UnknownError model;
    public int retryCount;
    public int index;
    public int count;
    public int offset;
    public Object result;
    public final EwaConfirmationViewModel owner;

    public ConfirmationSubmitContinuation(EwaConfirmationViewModel ewaConfirmationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaConfirmationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitAdvance(this);
    }
}
