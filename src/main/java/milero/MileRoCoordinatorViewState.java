/*
 * Immutable view state for the MileRo coordinator with three flags: content visible, overlay
 * visible and interim loader shown. copy builds a new state whose overlay flag always comes from
 * its boolean argument, while the bit mask decides whether the other two flags are kept or reset.
 * Equality, hashing and toString cover all three flags.
 */
package milero;

import app.account.main.HashCombiner;
import app.coordinator.ViewState;

public final class MileRoCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean showInterimLoader;

    // Bit 1 keeps the old content flag and bit 4 the old loader flag; an unset bit means true.
    public static MileRoCoordinatorViewState copy(MileRoCoordinatorViewState mileRoCoordinatorViewState, boolean z, int i) {
        boolean contentVisible = (i & 1) != 0 ? mileRoCoordinatorViewState.isContentVisible : true;
        boolean interimLoader = (i & 4) != 0 ? mileRoCoordinatorViewState.showInterimLoader : true;
        // For example, copy(s, false, 5) keeps both of s's other flags and hides the overlay,
        // while copy(s, true, 0) gives (true, true, true) whatever s held. Bit 2 of the mask has
        // no effect.
        return new MileRoCoordinatorViewState(contentVisible, z, interimLoader);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MileRoCoordinatorViewState)) {
            return false;
        }
        MileRoCoordinatorViewState mileRoCoordinatorViewState = (MileRoCoordinatorViewState) obj;
        return this.isContentVisible == mileRoCoordinatorViewState.isContentVisible && this.isOverlayVisible == mileRoCoordinatorViewState.isOverlayVisible && this.showInterimLoader == mileRoCoordinatorViewState.showInterimLoader;
    }

    @Override
    public int hashCode() {
        // Mixes the content and overlay flags through HashCombiner and adds the loader flag's
        // hash, so equal states always hash alike.
        return Boolean.hashCode(this.showInterimLoader) + HashCombiner.combine(Boolean.hashCode(this.isContentVisible) * 31, 31, this.isOverlayVisible);
    }

    @Override
    public String toString() {
        return "MileRoCoordinatorViewState(isContentVisible=" + this.isContentVisible + ", isOverlayVisible=" + this.isOverlayVisible + ", showInterimLoader=" + this.showInterimLoader + ")";
    }

    /**
     * The argument order is content, overlay, loader; copy passes its boolean as the middle one.
     */
    public MileRoCoordinatorViewState(boolean z, boolean z2, boolean z3) {
        this.isContentVisible = z;
        this.isOverlayVisible = z2;
        this.showInterimLoader = z3;
    }
}
