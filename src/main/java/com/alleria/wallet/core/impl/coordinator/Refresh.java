/*
 * Immutable CoordinatorOutput holding two loader flags decoded from a bit mask. Equality and
 * hashing use only those two flags, while toString also prints a fixed skipNav=false.
 */
package com.alleria.wallet.core.impl.coordinator;

public final class Refresh implements CoordinatorOutput {
    public final boolean showFullScreenLoader;
    public final boolean showOverlayLoader;

    /**
     * Example: flags 0 gives full-screen false and overlay true; flags 3 gives full-screen true
     * and overlay false.
     */
    public Refresh(int flags) {
        // Bit 0 turns the full-screen loader on, bit 1 turns the overlay loader off.
        boolean showFullScreenLoader = (flags & 1) != 0;
        boolean showOverlayLoader = (flags & 2) == 0;
        this.showFullScreenLoader = showFullScreenLoader;
        this.showOverlayLoader = showOverlayLoader;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Refresh) {
            Refresh that = (Refresh) other;
            if (this.showFullScreenLoader == that.showFullScreenLoader && this.showOverlayLoader == that.showOverlayLoader) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.showFullScreenLoader);
        int hash = Boolean.hashCode(this.showOverlayLoader);
        // The last term is a constant, Boolean.hashCode(false) = 1237; with both flags false the
        // result is ((1237*31+1237)*31)+1237 = 1228341.
        return Boolean.hashCode(false) + (((result * 31) + hash) * 31);
    }

    @Override
    public final String toString() {
        return "Refresh(showFullScreenLoader=" + this.showFullScreenLoader + ", showOverlayLoader=" + this.showOverlayLoader + ", skipNav=false)";
    }
}
