/*
 * Immutable location action that carries one permission flag and compares, hashes and prints by
 * that flag alone, so two instances with the same flag are interchangeable in equality checks or
 * as map keys.
 */
package app.location;

import androidx.fragment.app.ResourceHelper;

/**
 * Resume action carrying whether location permission is granted.
 */
public final class HandleOnResume implements LocationAction {
    
    public final boolean hasLocationPermission;
    
    public HandleOnResume(boolean hasLocationPermission) {
        this.hasLocationPermission = hasLocationPermission;
    }
    
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HandleOnResume)) return false;
        boolean permission =
            ((HandleOnResume) other).hasLocationPermission;
        return this.hasLocationPermission == permission;
    }
    
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, which matches equals on the single
     * flag.
     */
    @Override public int hashCode() {
        return Boolean.hashCode(hasLocationPermission);
    }
    
    @Override public String toString() {
        boolean permission = this.hasLocationPermission;
        return ResourceHelper.concat(
            "HandleOnResume(hasLocationPermission=", ")", permission);
    }
}
