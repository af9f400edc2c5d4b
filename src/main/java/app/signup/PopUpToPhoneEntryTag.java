/*
 * Stateless OnboardingNavigation value with the same fixed hash and text as PopUpToPhoneEntry; any
 * two instances compare equal, though an instance never equals a PopUpToPhoneEntry.
 */
package app.signup;

public final class PopUpToPhoneEntryTag implements OnboardingNavigation {
    @Override
    public final boolean equals(Object object) {
        if (this == object || (object instanceof PopUpToPhoneEntryTag)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -837280789;
    }

    @Override
    public final String toString() {
        return "PopUpTo(tag=PhoneNumberEntryFragment)";
    }
}
