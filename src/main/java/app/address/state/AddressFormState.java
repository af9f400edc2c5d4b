/*
 * Holds the display flags for an address form screen input, while each subclass supplies the
 * address itself through getAddress. The constructor fixes all four flags once, and the getters
 * only read them back.
 */
package app.address.state;

import app.coordinator.ScreenInput;
import com.alleria.models.api.profile.Address;

public abstract class AddressFormState implements ScreenInput {
    public final boolean optionalShown;
    public final boolean secondaryShown;
    public final boolean required;
    public final boolean enabled;

    // Bits 2, 4 and 16 of the mask replace the matching flag with its default.
    public AddressFormState(int mask, boolean optionalShown, boolean secondaryShown, boolean required, boolean enabled) {
        // For example, mask 18 (16 | 2) gives optionalShown false and enabled true, and
        // secondaryShown and required keep the values passed in. Any bit other than 2, 4 and 16
        // has no effect, and no bit touches required.
        boolean optional = (mask & 2) != 0 ? false : optionalShown;
        boolean secondary = (mask & 4) != 0 ? false : secondaryShown;
        boolean isEnabled = (mask & 0x10) != 0 ? true : enabled;
        this.optionalShown = optional;
        this.secondaryShown = secondary;
        this.required = required;
        this.enabled = isEnabled;
    }

    public abstract Address getAddress();

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isRequired() {
        return this.required;
    }

    public boolean isSecondaryShown() {
        return this.secondaryShown;
    }

    public boolean isOptionalShown() {
        return this.optionalShown;
    }
}
