/*
 * invokeSuspend stores the delivered value, sets the sign bit of label and calls
 * loadLocalLocations with this frame, so the method continues from the saved label and does not
 * start a fresh call.
 */
package app.home.coordinator;

/**
 * Frame for HomeCoordinator.loadLocalLocations. It saves no locals, only the result and label.
 */
public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadLocalLocations(this);
    }

    public RefreshContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
