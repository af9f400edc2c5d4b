/*
 * Marker interface for UI effects that adds nothing to ViewStateParcelable.
 */
package app.ui.effect;

import app.coordinator.ViewStateParcelable;

public interface UiEffectMarker extends ViewStateParcelable {
}
