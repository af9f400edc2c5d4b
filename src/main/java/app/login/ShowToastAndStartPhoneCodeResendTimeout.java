/*
 * Login effect with no fields: all instances are equal. Both hashCode and toString use the same
 * message resource id, and Integer.hashCode returns that id unchanged.
 */
package app.login;

public final class ShowToastAndStartPhoneCodeResendTimeout implements LoginEffect {
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowToastAndStartPhoneCodeResendTimeout)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(2131886944);
    }

    @Override
    public String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
