/*
 * Holds resume state for WalletAccountRepository.issuerTokenize. invokeSuspend saves the resumed
 * value, sets the sign bit of label and calls issuerTokenize with four nulls and then this
 * continuation, the only argument that holds state.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation emitted for the
 * {@link WalletAccountRepository#provisionDigitalWallet} function.
 */
public final class PipelineContinuationM extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationM(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.issuerTokenize(null, null, null, null, this);
    }
}
