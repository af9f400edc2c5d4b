/*
 * An immutable set of three visibility flags for the coordinator screen: content, overlay and full
 * screen loader. Changes produce new instances, as showOverlay does. Equality, hash and text form
 * cover all three flags, so states with the same flags compare equal.
 */
package app.coroutine;

import app.coordinator.ViewState;

public final /* data */ class UpdatePhoneCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isFullScreenLoaderVisible;
    public final boolean isOverlayVisible;

    public UpdatePhoneCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean isFullScreenLoaderVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.isFullScreenLoaderVisible = isFullScreenLoaderVisible;
    }

    /**
     * Copies the given state with the overlay turned on and the other two flags kept, so
     * (true,false,false) becomes (true,true,false). The getClass call throws NullPointerException
     * on a null argument.
     */
    public static final UpdatePhoneCoordinatorViewState showOverlay(UpdatePhoneCoordinatorViewState updatePhoneCoordinatorViewState) {
        updatePhoneCoordinatorViewState.getClass();
        return new UpdatePhoneCoordinatorViewState(updatePhoneCoordinatorViewState.isContentVisible, true, updatePhoneCoordinatorViewState.isFullScreenLoaderVisible);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdatePhoneCoordinatorViewState) {
                UpdatePhoneCoordinatorViewState updatePhoneCoordinatorViewState = (UpdatePhoneCoordinatorViewState) other;
                return this.isContentVisible == updatePhoneCoordinatorViewState.isContentVisible && this.isOverlayVisible == updatePhoneCoordinatorViewState.isOverlayVisible && this.isFullScreenLoaderVisible == updatePhoneCoordinatorViewState.isFullScreenLoaderVisible;
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the flags in constructor order with a factor of 31, so swapping the content and
     * overlay values changes the hash.
     */
    public int hashCode() {
        int length = Boolean.hashCode(this.isContentVisible) * 31;
        int length2 = (length + Boolean.hashCode(this.isOverlayVisible)) * 31;
        return Boolean.hashCode(this.isFullScreenLoaderVisible) + length2;
    }

    public String toString() {
        return "UpdatePhoneCoordinatorViewState(isContentVisible=" + this.isContentVisible + ", isOverlayVisible=" + this.isOverlayVisible + ", isFullScreenLoaderVisible=" + this.isFullScreenLoaderVisible + ')';
    }

    /** The state every step returns to: content shown, no overlay, no full screen loader. */
    public UpdatePhoneCoordinatorViewState() {
        this(true, false, false);
    }

    // Bit 1 makes the content visible, bit 4 hides the full screen loader; the overlay starts hidden.
    public UpdatePhoneCoordinatorViewState(int mask) {
        // Mask 5 gives (true,false,false), the same as the no-argument constructor. Mask 0 gives
        // (false,false,true).
        this((mask & 1) != 0, false, (mask & 4) == 0);
    }
}
