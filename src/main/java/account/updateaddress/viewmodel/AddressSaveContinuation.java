/*
 * Suspended state for UpdateAddressViewModel.handleAddressSearchOutput, keeping a view model
 * reference, an index and an untyped value alive between suspension points.
 */
package account.updateaddress.viewmodel;

public final class AddressSaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public UpdateAddressViewModel model;
    public int index;
    public Object result;
    public int label;
    public Object value;
    public final UpdateAddressViewModel owner;

    public AddressSaveContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label flags a resume before the static handler is re-entered with a null
        // output.
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handleAddressSearchOutput(this.owner, null, this);
    }
}
