package app.home.coordinator;

/**
 * Frame for HomeCoordinator.refresh. It saves no locals, only the result and label.
 */
public final class RefreshContinuation extends Fm.c_2 {
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HomeCoordinator.refresh(this.this$0, this);
    }

    public RefreshContinuation(HomeCoordinator coordinator, Fm.c_2 completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
