/*
 * Resume state for WalletAccountRepository.getDigitalWalletTokens. The completion given to the
 * constructor gets the final outcome, while result and label let each resumed call go on from its
 * saved step.
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation for {@link WalletAccountRepository#getDigitalWalletTokens}. */
public final class PipelineContinuationF extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationF(WalletAccountRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getDigitalWalletTokens(null, this);
    }
}
