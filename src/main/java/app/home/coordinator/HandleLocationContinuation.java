package app.home.coordinator;

import com.alleria.models.api.location.Location;

import java.util.List;

/**
 * Frame for HomeCoordinator.handleSelectedLocation. It keeps the event, a Location, a list and an
 * int counter across suspension.
 */
public final class HandleLocationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HandleSelectedLocation L$0;
    public Location L$1;
    public List L$2;
    public int I$0;
    public Object result;
    public int label;
    public final HomeCoordinator this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleSelectedLocation$app(null, this);
    }

    public HandleLocationContinuation(HomeCoordinator coordinator, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = coordinator;
    }
}
