/*
 * Saves the suspended state of UpdateAddressViewModel.handleAddressConfirmationOutput: the
 * primary-button click output, the step label and the last result, so the handler can pause at a
 * suspension point and continue from there.
 */
package account.updateaddress.viewmodel;

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationOutput;

public final class AddressConfirmationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddressConfirmationOutput.PrimaryButtonClicked primaryClick;
    public Object result;
    public int label;
    public final UpdateAddressViewModel owner;

    public AddressConfirmationContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks a resume before the handler is re-entered with a null output
        // and this object.
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handleAddressConfirmationOutput(this.owner, null, this);
    }
}
