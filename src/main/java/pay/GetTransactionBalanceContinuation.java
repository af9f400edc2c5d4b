package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTransactionBalanceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetTransactionBalanceContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this label as a resume; the lower bits keep the step index.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTransactionBalance(null, this);
    }
}
