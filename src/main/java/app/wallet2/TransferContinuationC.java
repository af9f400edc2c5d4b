/*
 * Suspension state for DigitalWalletStatusFetcher.fetchDigitalWalletStatus. It holds a
 * LoggerTagDelegate, three strings and an index between steps. invokeSuspend stores the resumed
 * value and calls fetchDigitalWalletStatus again with null and this object, its flagged label
 * marking a resume.
 */
package app.wallet2;

import app.logging.LoggerTagDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuationC extends ContinuationImpl {

    public final DigitalWalletStatusFetcher owner;
    public LoggerTagDelegate amount;
    public String accountId;
    public String currency;
    public String reference;
    public Object result;
    public int label;
    public int index;

    public TransferContinuationC(DigitalWalletStatusFetcher owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetchDigitalWalletStatus(null, this);
    }

}
