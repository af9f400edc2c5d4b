/*
 * Stateless PhoneEntryNavigation value: any two instances are equal, and both hash and text are
 * fixed.
 */
package app.onboarding.navigation;

public final class ShowResendTimeoutToastAction implements PhoneEntryNavigation {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowResendTimeoutToastAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so the hash is the same constant
        // toString shows.
        return Integer.hashCode(2131886944);
    }

    @Override
    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
