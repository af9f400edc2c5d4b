package pay;

import app.auth.flow.PayRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetOrganizationSettingsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PayRepository repository;

    public GetOrganizationSettingsContinuation(PayRepository payRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = payRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resume; a label of 2 becomes 0x80000002, so the step is
        // kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getOrganizationSettings(null, this);
    }
}
