/*
 * Suspended state for UpdateAddressViewModel.showPhoneCodeEntry, holding only the step label and
 * the last result; each resume calls that method again on the owning view model with this object.
 */
package account.updateaddress.viewmodel;

public final class AddressDismissContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final UpdateAddressViewModel owner;

    public AddressDismissContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.showPhoneCodeEntry(this);
    }
}
