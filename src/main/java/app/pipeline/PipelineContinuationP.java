/*
 * Resume state for WalletAccountRepository.getCardByNumber. The resumed value goes into result and
 * label gets its sign bit. getCardByNumber is then called again with null and this continuation,
 * to go on from the saved step.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getCardByNumber}. */
public final class PipelineContinuationP extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationP(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getCardByNumber(null, this);
    }
}
