package v4;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

/**
 * Continuation for a suspended call into CallFactoryNetworkClient.a (its request call); the fields keep
 * its progress between resumptions.
 */
public final class FragmentLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Function2 block;
    public Object first;
    public Object result;
    public int label;

    public FragmentLambda(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, while the lower bits keep the saved label.
        this.label |= Integer.MIN_VALUE;
        return coroutine.CallFactoryNetworkClient.a(null, null, null, this);
    }
}
