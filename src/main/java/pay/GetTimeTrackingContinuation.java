package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTimeTrackingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetTimeTrackingContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on re-entry, so the resumed call must rely on this frame rather
        // than its parameters.
        return this.repository.getTimeTracking(null, null, this);
    }
}
