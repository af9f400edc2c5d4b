package app.terms;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendErrorEventContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final TermsViewModel viewModel;

    public SendErrorEventContinuation(TermsViewModel termsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = termsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this label as resuming, while the lower bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.trackErrorShown(this);
    }
}
