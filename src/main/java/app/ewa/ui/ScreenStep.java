/*
 * Marker type for screen steps that adds nothing beyond what ViewStateParcelable declares.
 */
package app.ewa.ui;

import app.coordinator.ViewStateParcelable;

public interface ScreenStep extends ViewStateParcelable {
}
