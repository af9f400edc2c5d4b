package app.ewa.main;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;

/**
 * Holds the items list collectStatuses keeps between suspension points.
 */
public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int stateBits;
    public final EwaMainViewModel owner;

    public ItemsContinuation(EwaMainViewModel ewaMainViewModel, Continuation continuation) {
        super(continuation);
        this.owner = ewaMainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.stateBits |= Integer.MIN_VALUE;
        // The null argument is passed on resume; the work continues from this object's state.
        return this.owner.collectStatuses$app(null, this);
    }
}
