/*
 * Stateless login effect: any instance equals any other, hashCode is a constant, and toString
 * names the PhoneNumberEntryFragment tag.
 */
package app.login;

public final class PopUpToPhoneNumberEntry implements LoginEffect {
    @Override
    public boolean equals(final Object o) {
        return this == o || o instanceof PopUpToPhoneNumberEntry;
    }

    @Override
    public int hashCode() {
        return -837280789;
    }

    @Override
    public String toString() {
        return "PopUpTo(tag=PhoneNumberEntryFragment)";
    }
}
