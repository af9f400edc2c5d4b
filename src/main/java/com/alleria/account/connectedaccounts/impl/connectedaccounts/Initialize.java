/*
 * ViewEvent carrying one flag, showOverlayLoader. Two instances are equal exactly when the flags
 * match, and hashCode comes from Boolean.hashCode, so only two distinct hash values can occur.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

public final class Initialize implements ViewEvent {
    public final boolean showOverlayLoader;

    public Initialize(final boolean showOverlayLoader) {
        this.showOverlayLoader = showOverlayLoader;
    }

    @Override
    public boolean equals(final Object other) {
        return this == other || other instanceof Initialize && this.showOverlayLoader == ((Initialize) other).showOverlayLoader;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.showOverlayLoader);
    }

    @Override
    public String toString() {
        return "Initialize(showOverlayLoader=" + this.showOverlayLoader + ")";
    }
}
