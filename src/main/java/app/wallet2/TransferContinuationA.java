/*
 * Keeps the locals of DigitalWalletActivityLoader.loadActivityCards across suspensions. A
 * LoggerTagDelegate, three strings, a list and an index all live here. When invokeSuspend sets
 * label's sign bit and calls loadActivityCards(this), the method can go on where it stopped.
 */
package app.wallet2;

import app.logging.LoggerTagDelegate;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransferContinuationA extends ContinuationImpl {

    public final DigitalWalletActivityLoader owner;
    public LoggerTagDelegate amount;
    public String accountId;
    public String currency;
    public String reference;
    public List items;
    public Object result;
    public int label;
    public int index;

    public TransferContinuationA(DigitalWalletActivityLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadActivityCards(this);
    }

}
