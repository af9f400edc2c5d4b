/*
 * Marker interface for withdraw coordinator effects that adds nothing to ViewEffect.
 */
package app.withdraw2;

import app.coordinator.ViewEffect;

public interface WithdrawCoordinatorEffect extends ViewEffect {
}
