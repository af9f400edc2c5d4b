/*
 * Marker interface that adds nothing to ViewEffect; implementers are simply ViewEffects.
 */
package app.ui.compose2;

import app.coordinator.ViewEffect;

public interface ComposeActionHandler extends ViewEffect {
}
