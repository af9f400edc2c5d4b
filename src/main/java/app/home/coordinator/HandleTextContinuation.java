/*
 * Resume frame for selectLocationId. invokeSuspend stores the result, marks label with its sign
 * bit and calls the method with null text and this frame, which carries the String kept in L$0.
 */
package app.home.coordinator;

/**
 * Frame for HomeCoordinator.selectLocationId, keeping one String across the suspension.
 */
public final class HandleTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectLocationId(null, this);
    }

    public HandleTextContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
