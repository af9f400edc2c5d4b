/*
 * Resume state for m.a. n, o and p keep values across suspension, and q takes the resumed result.
 * s gets its top bit set before m.a is re-entered with this object.
 */
package U3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class l extends ContinuationImpl {
    public m n;
    public S3.g_2 o;
    public Object p;
    public Object q;
    public int s;
    public final m r;

    public l(m owner, Continuation continuation) {
        super(continuation);
        this.r = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.q = obj;
        this.s |= Integer.MIN_VALUE;
        return this.r.a(this);
    }
}
