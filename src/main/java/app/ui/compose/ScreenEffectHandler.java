/*
 * Marker subtype of ViewEffect with no members of its own.
 */
package app.ui.compose;

import app.coordinator.ViewEffect;

public interface ScreenEffectHandler extends ViewEffect {
}
