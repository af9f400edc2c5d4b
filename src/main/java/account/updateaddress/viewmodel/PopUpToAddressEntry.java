/*
 * Effect with no data that pops back to the address entry screen, as its toString states.
 */
package account.updateaddress.viewmodel;

public final class PopUpToAddressEntry implements AddressEntryAction {

    @Override
    public boolean equals(Object obj) {
        // Every instance equals every other, which matches the fixed hashCode.
        return this == obj || (obj instanceof PopUpToAddressEntry);
    }

    @Override
    public int hashCode() {
        return 1003917678;
    }

    @Override
    public String toString() {
        return "PopUpTo(tag=AddressEntryFragment)";
    }
}
