package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestPayoutContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public RequestPayoutContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0 and two nulls, so the resumed call must not depend on these
        // parameters.
        return this.repository.requestPayout(0, null, null, this);
    }
}
