/*
 * Resume holder for CardActivationViewModel.handleNumberEntryOutput. It keeps the number entry
 * output and the instant activation type between suspensions.
 */
package app.cardactivation;

import com.alleria.models.api.wallet.cardactivation.CardActivationType;

import com.alleria.wallet.cardactivation.impl.instantcard.numberentry.InstantCardNumberEntryOutput;

import kotlin.coroutines.Continuation;

public final class CardInstantContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public InstantCardNumberEntryOutput card;
    public CardActivationType.Instant type;
    public Object result;
    public int resumeState;

    public final CardActivationViewModel owner;

    public CardInstantContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag is ORed in, so repeated resumes leave it set and never change the lower bits.
        this.resumeState |= Integer.MIN_VALUE;
        // Passes null in place of the original output argument.
        return this.owner.handleNumberEntryOutput(null, this);
    }
}
