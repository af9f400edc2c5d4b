/*
 * Suspension frame for validateEntries. It stores the result delivered on resume, and
 * invokeSuspend calls validateEntries again with this frame.
 */
package wallet.addcard.viewmodel;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int stateBits;
    public final AddUpdateCardViewModel owner;

    public OwnerContinuation(AddUpdateCardViewModel addUpdateCardViewModel, Continuation continuation) {
        super(continuation);
        this.owner = addUpdateCardViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // The first argument is null on re-entry, so state must come from this frame.
        return this.owner.validateEntries(null, this);
    }
}
