package app.withdraw;

import app.coordinator.ViewStateParcelable;

/**
 * Marker interface; declares nothing beyond what ViewStateParcelable provides.
 */
public interface WithdrawClickHandler extends ViewStateParcelable {
}
