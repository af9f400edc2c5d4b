/*
 * Immutable CardControlsData effect carrying two independent flags, showGpayRow and
 * showGpayButton; two instances are equal exactly when both flags match.
 */
package com.alleria.wallet.core.impl.coordinator;

public final class UpdateCardControlsGpayData implements CardControlsData {
    public final boolean showGpayRow;
    public final boolean showGpayButton;

    public UpdateCardControlsGpayData(boolean showGpayRow, boolean showGpayButton) {
        this.showGpayRow = showGpayRow;
        this.showGpayButton = showGpayButton;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateCardControlsGpayData)) {
            return false;
        }
        UpdateCardControlsGpayData that = (UpdateCardControlsGpayData) other;
        if (this.showGpayRow != that.showGpayRow) {
            return false;
        }
        return this.showGpayButton == that.showGpayButton;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.showGpayRow);
        // Example: row true, button false gives 1231*31 + 1237 = 39398.
        return Boolean.hashCode(this.showGpayButton) + (result * 31);
    }

    @Override
    public final String toString() {
        return "UpdateCardControlsGpayData(showGpayRow=" + this.showGpayRow + ", showGpayButton=" + this.showGpayButton + ")";
    }
}
