/*
 * Lets WalletAccountRepository.getCardAccount, which takes only a continuation, carry on after it
 * suspends. invokeSuspend records the resumed value, sets the high bit of label and calls
 * getCardAccount(this).
 */
package app.pipeline;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation wrapper emitted for the suspend dispatch inside
 * {@link WalletAccountRepository#getCardAccount}.
 */
public final class PipelineContinuationE extends ContinuationImpl {
    public final WalletAccountRepository owner;
    public Object result;
    public int label;

    public PipelineContinuationE(WalletAccountRepository walletAccountRepository,
                                  ContinuationImpl continuation) {
        super(continuation);
        this.owner = walletAccountRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 2 becomes -2147483646. The set sign bit is what tells a resume apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCardAccount(this);
    }
}
