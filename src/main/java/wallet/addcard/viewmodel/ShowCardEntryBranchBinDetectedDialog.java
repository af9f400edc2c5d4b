/*
 * Stateless singleton event. Any instance equals any other, and the hash is a fixed constant, so
 * it behaves as a single value in sets and maps.
 */
package wallet.addcard.viewmodel;

public final class ShowCardEntryBranchBinDetectedDialog implements CardEntryEvent {
    public static final ShowCardEntryBranchBinDetectedDialog INSTANCE = new ShowCardEntryBranchBinDetectedDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof ShowCardEntryBranchBinDetectedDialog) ? false : true;
    }

    @Override
    public final int hashCode() {
        // A fixed constant, which stays consistent with equals because all instances are equal.
        return 1653965974;
    }

    @Override
    public final String toString() {
        return "ShowCardEntryBranchBinDetectedDialog";
    }
}
