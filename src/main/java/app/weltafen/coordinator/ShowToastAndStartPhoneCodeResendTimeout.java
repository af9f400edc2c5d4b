/*
 * Stateless sign-up navigation event with no fields, so any two instances are equal.
 */
package app.weltafen.coordinator;

public final class ShowToastAndStartPhoneCodeResendTimeout implements SignUpNavigationEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToastAndStartPhoneCodeResendTimeout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument unchanged, so every instance hashes to the same
        // constant, as equals requires.
        return Integer.hashCode(2131886944);
    }

    @Override
    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
