/*
 * Marker interface narrowing ViewEffect to coordinator events; it declares no members.
 */
package app.ewa.main;

import app.coordinator.ViewEffect;

public interface CoordinatorEvent extends ViewEffect {
}
