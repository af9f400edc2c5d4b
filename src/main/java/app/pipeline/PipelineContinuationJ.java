package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getTransactions}. */
public final class PipelineContinuationJ extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationJ(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The continuation goes last, after getTransactions' three parameters; the sign bit set
        // above marks this call as a resume.
        return owner.getTransactions(0, 0, null, this);
    }
}
