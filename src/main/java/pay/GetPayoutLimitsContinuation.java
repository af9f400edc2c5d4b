package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPayoutLimitsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetPayoutLimitsContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the one parameter and this frame as the continuation, so the
        // callee must rely on the frame.
        return this.repository.getPayoutLimits(null, this);
    }
}
