/*
 * Resumes WalletAccountRepository.createCardAccount. invokeSuspend saves the value it is resumed
 * with, sets label's sign bit and calls createCardAccount again.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#createCardAccount}. */
public final class PipelineContinuationB extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationB(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Of all the arguments, only this object holds state. The seven before it are null or
        // false.
        return owner.createCardAccount(null, null, false, false, null, null, null, this);
    }
}
