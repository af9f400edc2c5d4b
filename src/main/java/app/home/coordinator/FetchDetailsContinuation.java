package app.home.coordinator;

import details.DetailsRequest;

/**
 * Frame for HomeCoordinator.fetchDetails. It keeps a String, the DetailsRequest and an int while
 * the request is suspended.
 */
public final class FetchDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String L$0;
    public DetailsRequest L$1;
    public int I$0;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeCoordinator.fetchDetails(this.this$0, this);
    }

    public FetchDetailsContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
