/*
 * Marker for benefits view state that adds nothing to ViewStateParcelable.
 */
package app.ui.dispatch3;

import app.coordinator.ViewStateParcelable;

public interface BenefitsEventListener extends ViewStateParcelable {
}
