/*
 * Navigation event that wraps a card-reorder address-confirmation input and exposes its address,
 * deliverable flag and back-button flag. Equality, hashing and text all delegate to the wrapped
 * input.
 */
package app.tortezo;

import com.alleria.account.updateaddress.api.addressconfirmation.AddressConfirmationInput;
import com.alleria.models.api.profile.Address;

public final class NavigateToAddressConfirmation implements ReissueNavigationEvent {
    /**
     * Each accessor, equals and hashCode dereference this field, so a null input throws
     * NullPointerException there.
     */
    public final AddressConfirmationInput.CardReorder input;

    public NavigateToAddressConfirmation(AddressConfirmationInput.CardReorder input) {
        this.input = input;
    }

    /** The address to confirm. */
    public final Address getAddress() {
        return input.getAddress();
    }

    /** Whether the address counts as updated: it does when it is deliverable. */
    public final boolean getHasUpdated() {
        return input.isDeliverable();
    }

    public final boolean getShowBack() {
        return input.getShowBack();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NavigateToAddressConfirmation)) return false;
        NavigateToAddressConfirmation that = (NavigateToAddressConfirmation) obj;
        // Two events are equal when their inputs are equal, even if they are different instances.
        return input.equals(that.input);
    }

    @Override
    public final int hashCode() {
        return input.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToAddressConfirmation(input=" + input + ")";
    }
}
