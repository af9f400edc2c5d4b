/*
 * Lets selectLocation$app resume after it suspends. invokeSuspend records the result, sets the
 * sign bit of label and re-enters with a null event and this frame, which carries the event, list
 * and String saved in L$0 to L$2.
 */
package app.home.coordinator;

import java.util.List;

/**
 * Frame for HomeCoordinator.selectLocation. It keeps the event, a list and a String between
 * suspension points.
 */
public final class HandleLocationDataContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HandleLocationData L$0;
    public List L$1;
    public String L$2;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectLocation$app(null, this);
    }

    public HandleLocationDataContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
