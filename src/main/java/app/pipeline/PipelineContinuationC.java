/*
 * Resumes WalletAccountRepository.createInstantCardAccount after a suspension. It records the
 * resumed value, flags label and calls the method again.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#createInstantCardAccount}. */
public final class PipelineContinuationC extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationC(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Six nulls come before this continuation, which is the last parameter and the only
        // argument holding state.
        return owner.createInstantCardAccount(null, null, null, null, null, null, this);
    }
}
