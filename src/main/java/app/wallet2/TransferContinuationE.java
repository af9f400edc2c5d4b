/*
 * Suspension state for DigitalWalletSummaryFetcher.getWalletSummary, which keeps a WalletStatus in
 * request during the wait. invokeSuspend saves the resumed value, flags label and then calls
 * getWalletSummary(null, this).
 */
package app.wallet2;

import app.wallet2.model.WalletStatus;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuationE extends ContinuationImpl {

    public final DigitalWalletSummaryFetcher owner;
    public WalletStatus request;
    public Object result;
    public int label;

    public TransferContinuationE(DigitalWalletSummaryFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getWalletSummary(null, this);
    }

}
