/*
 * Stateless OnboardingNavigation value: all instances are equal, and hash and text are constants.
 */
package app.signup;

public final class ShowResendTimeoutToast implements OnboardingNavigation {
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShowResendTimeoutToast)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns its argument, so the hash equals the number shown by toString.
        return Integer.hashCode(2131886944);
    }

    @Override
    public final String toString() {
        return "ShowToastAndStartPhoneCodeResendTimeout(messageRes=2131886944)";
    }
}
