/*
 * Effect asking the flow to open address confirmation with the given AddressUpdate input. Two
 * instances are equal when their inputs are equal, and the hash follows the input.
 */
package account.updateaddress.viewmodel;

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput;

public final class NavigateToAddressConfirmation implements AddressEntryAction {
    public final AddressConfirmationInput.AddressUpdate input;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // input must be non-null, because equals and hashCode both call methods on it.
        return (obj instanceof NavigateToAddressConfirmation) && this.input.equals(((NavigateToAddressConfirmation) obj).input);
    }

    @Override
    public int hashCode() {
        return this.input.hashCode();
    }

    @Override
    public String toString() {
        return "NavigateToAddressConfirmation(input=" + this.input + ")";
    }

    public NavigateToAddressConfirmation(AddressConfirmationInput.AddressUpdate addressUpdate) {
        this.input = addressUpdate;
    }
}
