package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetTransactionHistoryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetTransactionHistoryContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing rather than assigning keeps the step index in label while setting the resume
        // flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getTransactionHistory(this);
    }
}
