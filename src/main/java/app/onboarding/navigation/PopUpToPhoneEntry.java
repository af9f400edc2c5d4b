/*
 * Stateless PhoneEntryNavigation value: every instance equals every other, and hashCode returns
 * one constant so equal objects hash the same.
 */
package app.onboarding.navigation;

public final class PopUpToPhoneEntry implements PhoneEntryNavigation {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof PopUpToPhoneEntry);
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
