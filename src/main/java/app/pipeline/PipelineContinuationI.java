/*
 * Resume holder for WalletAccountRepository.getShippingInfo, which takes only a continuation.
 * invokeSuspend stores the delivered value, sets label's top bit and calls getShippingInfo(this)
 * to carry on.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getShippingInfo}. */
public final class PipelineContinuationI extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationI(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getShippingInfo(this);
    }
}
