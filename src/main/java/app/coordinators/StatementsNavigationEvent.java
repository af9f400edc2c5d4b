/*
 * Common ViewEffect type for navigation events of the statements screens; it declares no members.
 */
package app.coordinators;

import app.coordinator.ViewEffect;

public interface StatementsNavigationEvent extends ViewEffect {
}
