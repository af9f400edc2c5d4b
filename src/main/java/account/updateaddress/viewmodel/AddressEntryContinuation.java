/*
 * Suspended state for UpdateAddressViewModel.handleAddressEntryOutput. Between suspension points
 * it keeps the continue-normally output, two addresses, a view model reference, an untyped value
 * and an index. Each resume stores the result, sets the sign bit of label and re-enters the
 * handler with a null output and this object.
 */
package account.updateaddress.viewmodel;

import com.alleria.account.updateaddress.impl.addressentry.AddressEntryOutput;
import com.alleria.models.api.profile.Address;

public final class AddressEntryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AddressEntryOutput.ContinueNormally continueClick;
    public UpdateAddressViewModel model;
    public Object value;
    public Object result;
    public int label;
    public Address address;
    public Address otherAddress;
    public int index;
    public final UpdateAddressViewModel owner;

    public AddressEntryContinuation(UpdateAddressViewModel viewModel, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return UpdateAddressViewModel.handleAddressEntryOutput(this.owner, null, this);
    }
}
