/*
 * Another resume holder for CardActivationViewModel.lookUpCardAccount. It keeps an
 * ActivateStandardBarcode view model, a result Either and related values between suspensions.
 */
package app.cardactivation;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;

import kotlin.coroutines.Continuation;

import app.logging.LoggerTagDelegate;

public final class CardActivationLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ActivateStandardBarcode viewModel;
    public Either either;
    public UnknownError settings;
    public LoggerTagDelegate callback;
    public Object payload;
    public CardActivationViewModel owner;
    public Object value;

    /**
     * Set once by the constructor; invokeSuspend resumes lookUpCardAccount on this instance.
     */
    public final CardActivationViewModel owner2;

    public int step;
    public int attempt;
    public int phase;
    public int resumeState;

    public CardActivationLoadContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner2 = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value goes into value rather than into a field named result.
        this.value = obj;
        // Setting the sign bit leaves the lower 31 bits as they were, so 2 becomes -2147483646.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner2.lookUpCardAccount(null, this);
    }
}
