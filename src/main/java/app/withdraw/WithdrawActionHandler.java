/*
 * Marker interface adding no members to ViewEffect.
 */
package app.withdraw;

import app.coordinator.ViewEffect;

public interface WithdrawActionHandler extends ViewEffect {
}
