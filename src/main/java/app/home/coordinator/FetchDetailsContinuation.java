package app.home.coordinator;

import app.logging.LoggerTagDelegate;

/**
 * Frame for HomeCoordinator.initializeHome. It keeps the user id, the logger provider and an int
 * while the requests are suspended.
 */
public final class FetchDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public LoggerTagDelegate L$1;
    public int I$0;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.initializeHome(this);
    }

    public FetchDetailsContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
