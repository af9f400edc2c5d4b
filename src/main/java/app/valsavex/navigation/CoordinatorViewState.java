/*
 * Immutable view state made of three flags. Equality, hash and text all use all three flags, so
 * two states with the same flags count as one.
 */
package app.valsavex.navigation;

import app.account.main.HashCombiner;
import androidx.fragment.app.L0_2;
import app.coordinator.ViewState;
import app.text.StringUtils;

public final class CoordinatorViewState implements ViewState {

	public final boolean isContentVisible;

	public final boolean isInlineLoader;

	public final boolean isOverlayVisible;

	/**
	 * The parameters run content, overlay, inline loader, which differs from the field order
	 * above, so positional callers must follow this order.
	 */
	public CoordinatorViewState(boolean isContentVisible, boolean isOverlayVisible, boolean isInlineLoader) {
		this.isContentVisible = isContentVisible;
		this.isOverlayVisible = isOverlayVisible;
		this.isInlineLoader = isInlineLoader;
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
		return this.isContentVisible == coordinatorViewState.isContentVisible
				&& this.isOverlayVisible == coordinatorViewState.isOverlayVisible
				&& this.isInlineLoader == coordinatorViewState.isInlineLoader;
	}

	@Override
	public final int hashCode() {
		// Folds the content and overlay flags through HashCombiner and adds the inline-loader hash
		// last, so all three flags feed the hash, matching equals.
		return Boolean.hashCode(this.isInlineLoader)
				+ HashCombiner.combine(Boolean.hashCode(this.isContentVisible) * 31, 31, this.isOverlayVisible);
	}

	@Override
	public final String toString() {
		// The text says ValsaVexCoordinatorViewState, not this class name, so log searches must use
		// that name.
		StringBuilder builder = L0_2.t("ValsaVexCoordinatorViewState(isContentVisible=", this.isContentVisible,
				", isOverlayVisible=", this.isOverlayVisible, ", isInlineLoader=");
		return StringUtils.appendAndClose(builder, this.isInlineLoader, ")");
	}
}
