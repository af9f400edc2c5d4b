/*
 * Resume holder for WalletTokenLister.fetchTokenList. invokeSuspend records the resumed value,
 * sets label's sign bit and calls fetchTokenList(this) to go on.
 */
package app.wallet2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuationI extends ContinuationImpl {

    public final WalletTokenLister owner;
    public Object result;
    public int label;

    public TransferContinuationI(WalletTokenLister owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // For example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return owner.fetchTokenList(this);
    }

}
