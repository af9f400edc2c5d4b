/*
 * Keeps two strings across a suspension of WalletIdentityProvider.fetchWalletIdentity.
 * invokeSuspend saves the resumed value, sets the top bit of label and calls
 * fetchWalletIdentity(this), so it goes on from the saved step.
 */
package app.wallet2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuationK extends ContinuationImpl {

    public final WalletIdentityProvider owner;
    public String accountId;
    public String currency;
    public Object result;
    public int label;

    public TransferContinuationK(WalletIdentityProvider owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchWalletIdentity(this);
    }

}
