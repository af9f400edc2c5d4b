/*
 * Immutable view state of the withdraw coordinator made of three visibility flags: content,
 * overlay and interim loader. copy builds a new state from an existing state and a bitmask.
 * equals, hashCode and toString each cover all three flags.
 */
package app.withdraw2;

import app.coordinator.ViewState;
import androidx.fragment.app.L0_2;

public final class WithdrawCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean isInterimLoaderVisible;

    public WithdrawCoordinatorViewState(final boolean isContentVisible, final boolean isOverlayVisible, final boolean isInterimLoaderVisible) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.isInterimLoaderVisible = isInterimLoaderVisible;
    }

    // Each set bit of mask keeps the state's current value instead of the passed one
    public static WithdrawCoordinatorViewState copy(final WithdrawCoordinatorViewState state, final boolean isContentVisible, final boolean isOverlayVisible, final boolean isInterimLoaderVisible, final int mask) {
        // With mask 5 (bits 1 and 4), content and loader come from state and only overlay takes
        // the argument. For example, state (true, false, false) with arguments (false, true, true)
        // gives (true, true, false).
        final boolean contentVisible = (mask & 1) != 0 ? state.isContentVisible : isContentVisible;
        final boolean overlayVisible = (mask & 2) != 0 ? state.isOverlayVisible : isOverlayVisible;
        final boolean interimLoaderVisible = (mask & 4) != 0 ? state.isInterimLoaderVisible : isInterimLoaderVisible;
        return new WithdrawCoordinatorViewState(contentVisible, overlayVisible, interimLoaderVisible);
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WithdrawCoordinatorViewState)) {
            return false;
        }
        final WithdrawCoordinatorViewState withdrawCoordinatorViewState = (WithdrawCoordinatorViewState)other;
        // Flags are compared in declaration order, and the first mismatch returns false.
        if (this.isContentVisible != withdrawCoordinatorViewState.isContentVisible) {
            return false;
        }
        if (this.isOverlayVisible != withdrawCoordinatorViewState.isOverlayVisible) {
            return false;
        }
        if (this.isInterimLoaderVisible != withdrawCoordinatorViewState.isInterimLoaderVisible) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With all three flags true, each hash is 1231: (1231*31 + 1231)*31 + 1231 = 1222383.
        final int n = Boolean.hashCode(this.isContentVisible) * 31;
        final int combine = (n + Boolean.hashCode(this.isOverlayVisible)) * 31;
        final int hashCode = Boolean.hashCode(this.isInterimLoaderVisible);
        return combine + hashCode;
    }

    @Override
    public final String toString() {
        // L0_2.t returns a StringBuilder holding the first two flags; the loader flag and the
        // closing parenthesis are appended after it.
        final StringBuilder joinFields = L0_2.t("WithdrawCoordinatorViewState(isContentVisible=", this.isContentVisible, ", isOverlayVisible=", this.isOverlayVisible, ", isInterimLoaderVisible=");
        final String joinStrings = joinFields.append(this.isInterimLoaderVisible).append(")").toString();

        return joinStrings;
    }
}
