package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessStateHolderContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SecurityCheckViewModel viewModel;

    public ProcessStateHolderContinuation(SecurityCheckViewModel securityCheckViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = securityCheckViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The flag is ORed in, so a label of 1 becomes 0x80000001 and the step index survives.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.onTertiaryClicked(this);
    }
}
