/*
 * Resume state for WalletAccountRepository.getCardByToken. On each resume, invokeSuspend keeps the
 * delivered value in result, marks label with Integer.MIN_VALUE and calls getCardByToken(null,
 * this).
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getCardByToken}. */
public final class PipelineContinuationN extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationN(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getCardByToken(null, this);
    }
}
