package account.updateaddress.viewmodel;

import com.alleria.account.updateaddress.impl.raltarel.RaltaRelOutput;
import com.alleria.models.api.profile.Address;

/**
 * Resume state for handleRaltaRelOutput; the continue click, model and address are kept
 * across a suspension.
 */
public final class RaltaRelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RaltaRelOutput.Continue continueClick;
    public UpdateAddressViewModel model;
    public Object result;
    public int label;
    public Address address;
    public final UpdateAddressViewModel owner;

    public RaltaRelContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume; the low bits still hold the step.
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handleRaltaRelOutput(this.owner, null, this);
    }
}
