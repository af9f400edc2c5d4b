/*
 * Immutable view state for the coordinator screen made of three visibility flags: content, overlay
 * and interim loader. Equality, hash and text all cover every flag, so two states match only when
 * all three do.
 */
package app.tortezo;

import androidx.fragment.app.L0_2;
import app.coordinator.ViewState;
import app.text.StringUtils;
import app.account.main.HashCombiner;

public final class TorteZoCoordinatorViewState implements ViewState {
    public final boolean isContentVisible;
    public final boolean isOverlayVisible;
    public final boolean showInterimLoader;

    public TorteZoCoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean showInterimLoader) {
        this.isContentVisible = isContentVisible;
        this.isOverlayVisible = isOverlayVisible;
        this.showInterimLoader = showInterimLoader;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TorteZoCoordinatorViewState)) return false;
        TorteZoCoordinatorViewState that = (TorteZoCoordinatorViewState) obj;
        if (isContentVisible != that.isContentVisible) return false;
        if (isOverlayVisible != that.isOverlayVisible) return false;
        return showInterimLoader == that.showInterimLoader;
    }

    @Override
    public final int hashCode() {
        int code = Boolean.hashCode(isContentVisible);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so visible content gives 1231,
        // which is scaled by 31 to 38161 before HashCombiner.combine takes in the overlay flag.
        int result = HashCombiner.combine(code * 31, 31, isOverlayVisible);
        // The loader flag's hash is added last, so two states that differ only in that flag hash
        // exactly 6 apart.
        return Boolean.hashCode(showInterimLoader) + result;
    }

    @Override
    public final String toString() {
        // Produces text of the form TorteZoCoordinatorViewState(isContentVisible=true,
        // isOverlayVisible=false, showInterimLoader=false).
        return StringUtils.appendAndClose(L0_2.t("TorteZoCoordinatorViewState(isContentVisible=", isContentVisible,
                ", isOverlayVisible=", isOverlayVisible, ", showInterimLoader="), showInterimLoader, ")");
    }
}
