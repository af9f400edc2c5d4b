/*
 * Resume state for WalletAccountRepository.fetchActivityCards. result keeps what the awaited call
 * produced and label keeps the resume point. invokeSuspend hands both back by calling
 * fetchActivityCards with this continuation last.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getActivityCards}. */
public final class PipelineContinuationD extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationD(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchActivityCards(null, null, this);
    }
}
