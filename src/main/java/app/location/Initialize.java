/*
 * Immutable action that carries a single location permission flag, and equality, hashing and text
 * all come from that flag, so Initialize(true) equals any other Initialize(true).
 */
package app.location;

import androidx.fragment.app.ResourceHelper;

/**
 * Initial action carrying whether location permission is granted.
 */
public final class Initialize implements LocationAction {
    
    public final boolean hasLocationPermission;
    
    public Initialize(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }
    
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        // Only another Initialize can match, never a different action type that holds the same
        // flag.
        if (!(other instanceof Initialize)) return false;
        boolean permission =
            ((Initialize) other).hasLocationPermission;
        return this.hasLocationPermission == permission;
    }
    
    @Override public int hashCode() {
        return Boolean.hashCode(hasLocationPermission);
    }
    
    @Override public String toString() {
        boolean permission = this.hasLocationPermission;
        return ResourceHelper.concat(
            "Initialize(hasLocationPermission=", ")", permission);
    }
}
