/*
 * An immutable pair of visibility flags with value equality. It can be built directly, from a
 * defaults mask, or by copying an existing state with a new overlay flag.
 */
package app.coordinator;

import androidx.fragment.app.L0_2;

public final class CoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;

    // Defaults constructor: content is always visible; bit 2 of the mask resets the overlay to hidden.
    public CoordinatorViewState(boolean isOverlayVisible, int defaultsMask) {
        // Only the bit with value 2 is tested. With overlay true, mask 2 or 3 gives (true, false),
        // and mask 0 or 1 keeps the flag, giving (true, true).
        this(true, (defaultsMask & 2) != 0 ? false : isOverlayVisible);
    }

    public CoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
    }

    public static CoordinatorViewState copy(CoordinatorViewState coordinatorViewState, boolean isOverlayVisible) {
        // Reading the field throws NullPointerException for a null source. Only the overlay flag
        // comes from the caller.
        boolean isContentVisible = coordinatorViewState.isContentVisible;
        coordinatorViewState.getClass();
        return new CoordinatorViewState(isContentVisible, isOverlayVisible);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoordinatorViewState)) {
            return false;
        }
        CoordinatorViewState coordinatorViewState = (CoordinatorViewState) obj;
        return this.isContentVisible == coordinatorViewState.isContentVisible && this.isOverlayVisible == coordinatorViewState.isOverlayVisible;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the content hash plus the overlay hash, where Boolean.hashCode is
        // 1231 for true and 1237 for false. For example, (true, false) gives 1231*31 + 1237 =
        // 39398.
        return Boolean.hashCode(this.isOverlayVisible) + (Boolean.hashCode(this.isContentVisible) * 31);
    }

    @Override
    public final String toString() {
        return L0_2.q("CoordinatorViewState(isContentVisible=", this.isContentVisible, ", isOverlayVisible=", this.isOverlayVisible, ")");
    }
}
