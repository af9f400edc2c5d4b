/*
 * Resumes WalletAccountRepository.getLatestDirectDepositForm. The value the awaited step delivers
 * goes into result and label is flagged as a resume. The method is then called again with null and
 * this continuation.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getLatestDirectDepositForm}. */
public final class PipelineContinuationH extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationH(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getLatestDirectDepositForm(null, this);
    }
}
