/*
 * Resume state for m.b. invokeSuspend stores the result in n, sets the top bit of p, and calls m.b
 * again with itself.
 */
package U3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class k_2 extends ContinuationImpl {
    public Object n;
    public int p;
    public final m o;

    public k_2(m owner, Continuation continuation) {
        super(continuation);
        this.o = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.n = obj;
        this.p |= Integer.MIN_VALUE;
        return this.o.b(null, this);
    }
}
