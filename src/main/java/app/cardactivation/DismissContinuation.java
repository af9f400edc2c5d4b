/*
 * Resume holder for CardActivationViewModel.startActivation. It saves no values of its own, only
 * the resumed result and the flag word.
 */
package app.cardactivation;

import kotlin.coroutines.Continuation;

public final class DismissContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeState;

    public final CardActivationViewModel owner;

    public DismissContinuation(CardActivationViewModel cardActivationViewModel, Continuation continuation) {
        super(continuation);
        this.owner = cardActivationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= Integer.MIN_VALUE;
        // startActivation takes no other argument, so this object alone carries the call back in.
        return this.owner.startActivation(this);
    }
}
