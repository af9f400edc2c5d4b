/*
 * Suspension state for CardArrivalDateProvider.estimateArrivalDate. A LoggerTagDelegate, a
 * CardAccount and an int flags field stay here across waits. invokeSuspend saves the resumed
 * value, sets label's sign bit and calls estimateArrivalDate(null, this) to go on.
 */
package wallet.card;

import com.alleria.models.api.wallet.CardAccount;
import app.logging.LoggerTagDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine wrapper emitted for {@link CardArrivalDateProvider#estimateArrivalDate}.
 */
public final class CardAccountContinuation extends ContinuationImpl {

    public final CardArrivalDateProvider owner;
    public LoggerTagDelegate details;
    public CardAccount card;
    public Object result;
    public int label;
    public int flags;

    public CardAccountContinuation(CardArrivalDateProvider walletManager,
                                    ContinuationImpl continuation) {
        super(continuation);
        this.owner = walletManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // A label of 1 becomes -2147483647 here, which is how a resume is told apart from a first
        // call.
        this.label |= Integer.MIN_VALUE;
        return owner.estimateArrivalDate(null, this);
    }

}
