/*
 * Immutable view state for the add or update card coordinator, made of three visibility flags:
 * content, an overlay and a full-screen loader. Equality compares all three flags, and the hash is
 * built from all three, so equal states hash alike.
 */
package wallet.addcard.viewmodel;

import app.account.main.HashCombiner;
import app.coordinator.ViewState;
import androidx.fragment.app.L0_2;
import app.text.StringUtils;

public final class AddUpdateCardCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isFullScreenLoaderVisible;
    public final boolean isOverlayVisible;

    /**
     * The arguments are positional: content, then overlay, then loader. Swapping two booleans
     * compiles fine but changes which part is shown.
     */
    public AddUpdateCardCoordinatorViewState(boolean z, boolean z2, boolean z3) {
        this.isContentVisible = z;
        this.isOverlayVisible = z2;
        this.isFullScreenLoaderVisible = z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null and objects of other types are unequal; after that the flags are compared one at a
        // time.
        if (!(obj instanceof AddUpdateCardCoordinatorViewState)) {
            return false;
        }
        AddUpdateCardCoordinatorViewState addUpdateCardCoordinatorViewState = (AddUpdateCardCoordinatorViewState) obj;
        if (this.isContentVisible != addUpdateCardCoordinatorViewState.isContentVisible) {
            return false;
        }
        if (this.isOverlayVisible != addUpdateCardCoordinatorViewState.isOverlayVisible) {
            return false;
        }
        if (this.isFullScreenLoaderVisible != addUpdateCardCoordinatorViewState.isFullScreenLoaderVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFullScreenLoaderVisible) + HashCombiner.combine(Boolean.hashCode(this.isContentVisible) * 31, 31, this.isOverlayVisible);
    }

    @Override
    public final String toString() {
        // The printed form lists the flags in constructor order: content, overlay, then loader.
        return StringUtils.appendAndClose(L0_2.t("AddUpdateCardCoordinatorViewState(isContentVisible=", this.isContentVisible, ", isOverlayVisible=", this.isOverlayVisible, ", isFullScreenLoaderVisible="), this.isFullScreenLoaderVisible, ")");
    }
}
