/*
 * Lets CardActivationViewModel.lookUpCardAccount suspend and later carry on where it stopped.
 * invokeSuspend records the resumed value and re-enters that method with this object.
 */
package app.cardactivation;

import com.alleria.models.api.wallet.cardactivation.CardActivationType;
import com.alleria.networking.api.models.Either;

import app.model.UnknownError;
import app.parcel8.ParcelableBase;

import kotlin.coroutines.Continuation;

import app.logging.LoggerTagDelegate;

/**
 * The fields keep lookUpCardAccount's intermediate values between resumes.
 */
public final class CardActivationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ParcelableBase viewModel;
    public Either either;
    public UnknownError settings;
    public LoggerTagDelegate callback;
    public CardActivationType.Instant cardType;
    public Object payload;

    public final CardActivationViewModel owner;

    /**
     * Integer progress markers kept alongside the saved values; nothing in this class reads or
     * changes them.
     */
    public int step;
    public int attempt;
    public int phase;
    public Object result;
    public int resumeState;

    public CardActivationContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // The first argument is null on this path, and the method receives this continuation,
        // whose fields hold what it saved.
        return this.owner.lookUpCardAccount(null, this);
    }
}
