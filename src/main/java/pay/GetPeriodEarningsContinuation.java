package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPeriodEarningsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetPeriodEarningsContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // All three arguments are null on re-entry, so only this frame carries the call's
        // progress.
        return this.repository.getPeriodEarnings(null, null, null, this);
    }
}
