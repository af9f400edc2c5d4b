/*
 * Resume holder for CardActivationViewModel.handleNameEntryOutput that stores only the resumed
 * value and the flag word.
 */
package app.cardactivation;

import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;

    public final CardActivationViewModel owner;

    public RefreshContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // Re-enters the method with null for its first argument and this object as the
        // continuation.
        return this.owner.handleNameEntryOutput(null, this);
    }
}
