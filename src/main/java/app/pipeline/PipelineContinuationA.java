/*
 * Resume state for WalletAccountRepository.getCard. invokeSuspend keeps the value it is resumed
 * with in result, ORs Integer.MIN_VALUE into label and calls getCard(null, this) to carry on from
 * the saved step.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getCard}. */
public final class PipelineContinuationA extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationA(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getCard(null, this);
    }
}
