/*
 * Immutable ViewState holding an overlay-visible flag and a window color int. copy keeps the color
 * and swaps in a new flag, and equals compares the two fields.
 */
package app.passcode.biometrics;

import app.account.main.HashCombiner;
import app.coordinator.ViewState;

public final class PasscodeBiometricsViewState implements ViewState {
    public final boolean isOverlayVisible;
    public final int windowColor;

    public PasscodeBiometricsViewState(boolean isOverlayVisible, int windowColor) {
        this.isOverlayVisible = isOverlayVisible;
        this.windowColor = windowColor;
    }

    /**
     * Builds a new instance instead of changing the argument: for example, copying (false, 5) with
     * true gives (true, 5).
     */
    public static PasscodeBiometricsViewState copy(PasscodeBiometricsViewState passcodeBiometricsViewState, boolean isOverlayVisible) {
        int windowColor = passcodeBiometricsViewState.windowColor;
        return new PasscodeBiometricsViewState(isOverlayVisible, windowColor);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PasscodeBiometricsViewState)) {
                return false;
            }
            PasscodeBiometricsViewState passcodeBiometricsViewState = (PasscodeBiometricsViewState) obj;
            // A mismatch in either field makes the states unequal; the same reference returns true
            // without these checks.
            if (this.isOverlayVisible != passcodeBiometricsViewState.isOverlayVisible || this.windowColor != passcodeBiometricsViewState.windowColor) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // The content is always visible, so its hash is a constant
        return Integer.hashCode(this.windowColor) + HashCombiner.combine(Boolean.hashCode(true) * 31, 31, this.isOverlayVisible);
    }

    /**
     * The printed name is PasscodeBiometricsCoordinatorViewState, and isContentVisible is always
     * printed as true, though the class has no such field.
     */
    public String toString() {
        return "PasscodeBiometricsCoordinatorViewState(isContentVisible=true, isOverlayVisible=" + this.isOverlayVisible
                + ", windowColor=" + this.windowColor + ")";
    }
}
