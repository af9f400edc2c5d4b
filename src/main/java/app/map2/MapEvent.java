/*
 * Memberless interface extending ViewEffect; it declares nothing beyond ViewEffect.
 */
package app.map2;

import app.coordinator.ViewEffect;

public interface MapEvent extends ViewEffect {
}
