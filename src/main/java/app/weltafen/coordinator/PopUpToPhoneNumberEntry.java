/*
 * Stateless sign-up navigation event. Every instance equals every other, so hashCode returns one
 * constant and toString returns fixed text.
 */
package app.weltafen.coordinator;

public final class PopUpToPhoneNumberEntry implements SignUpNavigationEvent {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PopUpToPhoneNumberEntry);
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
