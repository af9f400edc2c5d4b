/*
 * WalletAccountRepository.getTransferTypes suspends through this object. result gets each resumed
 * value and label records the step, with its sign bit set on resume. invokeSuspend then calls
 * getTransferTypes(this).
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getTransferTypes}. */
public final class PipelineContinuationL extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationL(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getTransferTypes(this);
    }
}
