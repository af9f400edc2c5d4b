package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getTransferFee}. */
public final class PipelineContinuationK extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationK(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The continuation is getTransferFee's last argument; the sign bit above
        // marks a resume.
        return owner.getTransferFee(0, null, this);
    }
}
