/*
 * Suspended state for UpdateAddressViewModel.handleSelectSecondaryAddressOutput. The first and
 * second slots carry untyped values across a suspension.
 */
package account.updateaddress.viewmodel;

public final class AddressLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object second;
    public Object result;
    public int label;
    public final UpdateAddressViewModel owner;
    public Object first;

    public AddressLoadContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and the handler is called again with a null output and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handleSelectSecondaryAddressOutput(this.owner, null, this);
    }
}
