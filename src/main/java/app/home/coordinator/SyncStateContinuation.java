package app.home.coordinator;

import com.alleria.home.impl.coordinator.HomeCoordinatorStateHolder;

/**
 * Keeps the locals of HomeCoordinator.getStateHolder across suspension: three ints, the Mutex,
 * an object and the HomeCoordinatorStateHolder.
 */
public final class SyncStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public kotlinx.coroutines.sync.Mutex L$0;
    public Object L$1;
    public HomeCoordinatorStateHolder L$2;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resumed, so getStateHolder carries on from the
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStateHolder(this);
    }

    public SyncStateContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
