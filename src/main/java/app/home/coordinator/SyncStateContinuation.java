package app.home.coordinator;

import state.HomeState;

/**
 * Keeps the locals of HomeCoordinator.syncState across suspension: three ints, a lock-like Rm
 * value, an object and a HomeState.
 */
public final class SyncStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Rm.a_2 L$0;
    public Object L$1;
    public HomeState L$2;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this frame as resumed, so syncState carries on from the
        // saved state.
        this.label |= Integer.MIN_VALUE;
        return HomeCoordinator.syncState(this.this$0, this);
    }

    public SyncStateContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
