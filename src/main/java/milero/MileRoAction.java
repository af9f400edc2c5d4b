/*
 * Marker interface with no members for the MileRo coordinator's view effects.
 */
package milero;

import app.coordinator.ViewEffect;

public interface MileRoAction extends ViewEffect {
}
