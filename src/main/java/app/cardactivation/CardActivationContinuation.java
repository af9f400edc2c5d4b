package app.cardactivation;

import com.alleria.models.api.wallet.cardactivation.CardActivationType$Instant;
import com.alleria.networking.api.models.Either;

import app.model.UnknownError;
import app.parcel8.ParcelableBase;

import coroutines.Continuation;

import api.ApiRequest;

/**
 * The fields keep submitInstantCardMethod's intermediate values between resumes.
 */
public final class CardActivationContinuation extends Continuation {
    public ParcelableBase viewModel;
    public Either either;
    public UnknownError settings;
    public ApiRequest callback;
    public CardActivationType$Instant cardType;
    public Object payload;

    public final CardActivationViewModel owner;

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
        // Only the sign bit is set, so resumeState 2 becomes -2147483646.
        this.resumeState |= Integer.MIN_VALUE;
        // The middle argument is null; the state is read from this object's fields.
        return CardActivationViewModel.submitInstantCardMethod(this.owner, null, this);
    }
}
