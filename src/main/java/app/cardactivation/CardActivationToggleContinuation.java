/*
 * Holds the state of CardActivationViewModel.activateInstantCard across a suspension, including a
 * boolean in enabled, and re-enters that method when resumed.
 */
package app.cardactivation;

import com.alleria.networking.api.models.Either;

import app.model.UnknownError;
import app.parcel8.ParcelableBase;

import kotlin.coroutines.Continuation;

import app.logging.LoggerTagDelegate;

public final class CardActivationToggleContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ParcelableBase viewModel;
    public Either either;
    public UnknownError settings;
    public LoggerTagDelegate callback;
    public boolean enabled;

    public final CardActivationViewModel owner;

    public int step;
    public int attempt;
    public Object result;
    public int resumeState;

    public CardActivationToggleContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is added to whatever count is there, so 0 becomes Integer.MIN_VALUE.
        this.resumeState |= Integer.MIN_VALUE;
        // On resume the method receives null and false for its first two arguments, whatever the
        // original call passed, followed by this continuation.
        return this.owner.activateInstantCard(null, false, this);
    }
}
