/*
 * Immutable screen state with two flags, a loading flag and a close-button flag. Instances never
 * change; withLoading makes an updated copy instead, and equals and hashCode compare both flags.
 */
package app.passcode3;

import androidx.fragment.app.L0_2;
import app.coordinator.ViewState;

public final class LocationPasscodeViewState implements ViewState {
    public final boolean isLoading;
    public final boolean showClose;

    public LocationPasscodeViewState(boolean isLoading, boolean showClose) {
        this.isLoading = isLoading;
        this.showClose = showClose;
    }

    /**
     * Copies showClose from the given state and replaces only the loading flag; the state argument
     * must not be null.
     */
    public static LocationPasscodeViewState withLoading(LocationPasscodeViewState state, boolean isLoading) {
        boolean showClose = state.showClose;
        return new LocationPasscodeViewState(isLoading, showClose);
    }

    /**
     * Two states are equal only when both flags match; comparing an instance with itself
     * short-circuits to true.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationPasscodeViewState) {
                LocationPasscodeViewState that = (LocationPasscodeViewState) other;
                if (isLoading == that.isLoading && showClose == that.showClose) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines both flags as 31 times the first hash plus the second; for example, isLoading true
     * and showClose false gives 1231*31+1237=39398.
     */
    @Override
    public int hashCode() {
        int result = Boolean.hashCode(isLoading) * 31;
        return Boolean.hashCode(showClose) + result;
    }

    @Override
    public String toString() {
        return L0_2.q("LocationPasscodeViewState(isLoading=", isLoading, ", showClose=", showClose, ")");
    }
}
