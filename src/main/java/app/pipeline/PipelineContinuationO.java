package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#submitDirectDepositForm}. */
public final class PipelineContinuationO extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationO(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // submitDirectDepositForm takes the continuation last; the high bit set above lets it
        // recognise this call as a resume.
        return owner.submitDirectDepositForm(null, null, null, null, this);
    }
}
